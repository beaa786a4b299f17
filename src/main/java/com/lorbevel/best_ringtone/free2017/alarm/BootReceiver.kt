/*
 * Reacts to boot completion and clock or time-zone changes by enqueuing RescheduleAlarmsWorker
 * through WorkManager. AlarmManager alarms do not survive a reboot, and a clock change can shift
 * when stored alarms should fire. Any other action is ignored. The rescheduling itself runs in the
 * worker, outside this short-lived receiver.
 */
package com.lorbevel.best_ringtone.free2017.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Trigger rescheduling on device reboot or time change
        val validActions = listOf(
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_LOCKED_BOOT_COMPLETED,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED
        )
        
        if (action in validActions) {
            AppLogger.logInfo("AlarmR1 ---> BootReceiver action: $action, enqueuing RescheduleAlarmsWorker via WorkManager...")
            try {
                val rescheduleWorkRequest = OneTimeWorkRequestBuilder<RescheduleAlarmsWorker>()
                    .build()
                // Unique work with REPLACE cancels any pending reschedule under the same name, so
                // a burst such as a boot followed by a time change leaves one run queued.
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "RescheduleAlarmsWork",
                    ExistingWorkPolicy.REPLACE,
                    rescheduleWorkRequest
                )
            } catch (e: Exception) {
                // If enqueueing fails, the failure is only logged, and alarms are not rescheduled
                // until another of these broadcasts arrives.
                AppLogger.logDebug("AlarmR1 ---> BootReceiver failed to enqueue WorkManager: ${e.message}")
            }
        }
    }
}
