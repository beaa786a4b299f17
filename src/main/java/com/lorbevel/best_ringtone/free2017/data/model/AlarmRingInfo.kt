/*
 * Names an alarm sound with an optional local Uri and an optional URL.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import android.net.Uri

data class AlarmRingInfo(
    val name: String,
    val uri: Uri?,
    val url: String?
)
