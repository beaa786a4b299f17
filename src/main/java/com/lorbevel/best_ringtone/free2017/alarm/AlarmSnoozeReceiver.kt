/*
 * Handles the snooze action on a ringing alarm. It starts a five-minute silent snooze in the
 * session manager and asks the scheduler to ring the same alarm again after 5 minutes. It sends
 * ACTION_SNOOZE to AlarmRingingService and shows a toast. The value 5 appears in the session call,
 * the scheduler call and the toast text, so all three must change together.
 */
package com.lorbevel.best_ringtone.free2017.alarm

import alarm.AlarmScheduler
import alarm.AlarmSessionManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AlarmSnoozeReceiver : Hilt_AlarmSnoozeReceiver() {

    @Inject
    lateinit var scheduler: AlarmScheduler

    @Inject
    lateinit var sessionManager: AlarmSessionManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A missing ID (-1) means no snooze session, no reschedule and no toast.
        val alarmId = intent.getIntExtra("ALARM_ID", -1)
        if (alarmId == -1) return

        // Defaults to false; it is passed to the snooze schedule so the next ring keeps the
        // vibrate setting.
        val isVibrate = intent.getBooleanExtra("IS_VIBRATE", false)

        // Start the silent snooze session
        sessionManager.startManualSnooze(5)

        // Schedule the next ring in 5 minutes
        scheduler.scheduleSnooze(alarmId, 5, isVibrate)

        // The action marks this start as a snooze. Unlike AlarmReceiver, only the alarm ID is
        // sent.
        val serviceIntent = Intent(context, AlarmRingingService::class.java).apply {
            action = "com.lorbevel.best_ringtone.ACTION_SNOOZE"
            putExtra("ALARM_ID", alarmId)
        }
        // A failure to start the service is only logged, so the snooze stays scheduled and the
        // toast is still shown.
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                context.startForegroundService(serviceIntent)
            } else {
                context.startService(serviceIntent)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmSnoozeReceiver startForegroundService failed: ${e.message}")
        }

        // The placeholder in alarm_snooze_message is filled with the string "5", matching the
        // minutes used above.
        val msg = String.format(context.getString(R.string.alarm_snooze_message), "5")
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        AppLogger.logInfo("AlarmR1 ---> Snoozed alarm $alarmId for 5 minutes")
    }

    companion object
}
