/*
 * Reacts to the user's answer on the set-ringtone prompt. Accepting runs up to three steps in
 * order, and either of the first two can end the flow early. Denying logs a setting event before
 * showing the same error toast.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import listener.DialogPermissionListener

/**
 * Handles the result of the set-ringtone prompt: asks for the write-settings
 * permission when it is missing, or reports the failure.
 */
class DetailSetRingtoneCallback(private val fragment: DetailFragment) : DialogPermissionListener {

    override fun onAccept() {
        // A negative mType ends the flow with the error toast before any permission is checked.
        if (fragment.mType < 0) {
            Toast.makeText(
                fragment.appContext,
                R.string.error_set_ringtone_notification,
                Toast.LENGTH_LONG
            ).show()
            return
        }

        // Without write-settings access, this opens the system settings screen for this app
        // through writeSettingsLauncher, and no ringtone is set on this pass.
        if (!AppUtils.canWriteSettings(fragment.appContext)) {
            val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS).apply {
                data = Uri.parse("package:${fragment.appContext.packageName}")
            }
            fragment.writeSettingsLauncher.launch(intent)
            return
        }

        fragment.checkPermissionAndProceedSetRingtone()
    }

    override fun onDeny() {
        fragment.tpMetricsLoggerHelper.getSettingEvent()
            .setState(AppConstants.statusSecond)
            .record()

        Toast.makeText(
            fragment.appContext,
            R.string.error_set_ringtone_notification,
            Toast.LENGTH_LONG
        ).show()
    }
}
