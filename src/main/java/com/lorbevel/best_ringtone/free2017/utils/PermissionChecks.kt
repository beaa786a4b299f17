/*
 * Forwards write-settings and storage permission checks to AppUtils, so both give identical
 * results.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.content.Context

object PermissionChecks {
    fun canWriteSettings(context: Context?): Boolean {
        return AppUtils.canWriteSettings(context)
    }

    fun hasStoragePermission(context: Context): Boolean {
        return AppUtils.hasStoragePermissionForApi(context)
    }
}
