/*
 * Handles the dismiss action for a ringing alarm. It stops AlarmRingingService, clears the alarm
 * session and cancels the alarm's pending schedule. It then loads the alarm on the IO dispatcher.
 * Alarms with repeat days go back to scheduler.schedule, and one-shot alarms are saved as
 * inactive. Hilt injects the fields inside super.onReceive, so that call must stay first.
 */
package com.lorbevel.best_ringtone.free2017.alarm

import alarm.AlarmScheduler
import alarm.AlarmSessionManager
import android.content.Context
import android.content.Intent
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlarmDismissReceiver : Hilt_AlarmDismissReceiver() {

    @Inject
    lateinit var repository: AlarmRepository

    @Inject
    lateinit var scheduler: AlarmScheduler

    @Inject
    lateinit var sessionManager: AlarmSessionManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // -1 stands for a missing extra; such intents are dropped before anything is stopped or
        // cleared.
        val alarmId = intent.getIntExtra("ALARM_ID", -1)
        if (alarmId == -1) return

        // Stop Music
        val serviceIntent = Intent(context, AlarmRingingService::class.java)
        context.stopService(serviceIntent)

        // Clear Session
        sessionManager.clearSession()

        // The pending alarm is cancelled unconditionally; only repeating alarms get scheduled
        // again below.
        scheduler.cancel(alarmId)

        // The lookup runs on the IO dispatcher; the broadcast is held open until it completes.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            // If no alarm with this ID exists, nothing is scheduled or updated, but finish still
            // runs.
            repository.getAlarmById(alarmId)?.let { alarm ->
                if (alarm.repeatDays.isNotEmpty()) {
                    scheduler.schedule(alarm)
                } else {
                    // If no repeat days, turn off the alarm
                    repository.updateAlarm(alarm.copy(isActive = false))
                }
                // The logged isActive comes from the row as it was loaded, not from the copy
                // written above. A one-shot alarm therefore logs true even though it was just
                // stored as false.
                AppLogger.logInfo("AlarmR1 ---> AlarmDismissReceiver dismissed alarm $alarmId, repeatDays: ${alarm.repeatDays}, isActive: ${alarm.isActive}")
            }
        }.invokeOnCompletion { pendingResult.finish() }
    }
}
