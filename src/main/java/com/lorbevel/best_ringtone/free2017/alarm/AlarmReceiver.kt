/*
 * Runs when a scheduled alarm or snooze comes due. It reads the alarm's settings from intent
 * extras. Without notification permission it only reschedules the stored alarm and returns.
 * Otherwise it updates the alarm session and starts AlarmRingingService with the same extras.
 * Exceptions thrown during onReceive itself are caught and logged.
 */
package com.lorbevel.best_ringtone.free2017.alarm

import alarm.AlarmScheduler
import alarm.AlarmSessionManager
import android.content.Context
import android.content.Intent
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AlarmReceiver : Hilt_AlarmReceiver() {

    @Inject
    lateinit var repository: AlarmRepository

    @Inject
    lateinit var scheduler: AlarmScheduler

    @Inject
    lateinit var sessionManager: AlarmSessionManager

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        try {
            // -1 stands for a missing ID. With permission granted, such an intent does nothing.
            // Without permission, it returns without rescheduling.
            val alarmId = intent.getIntExtra("ALARM_ID", -1)
            val localPath = intent.getStringExtra("local_ringtone_path")
            val isSnooze = intent.getBooleanExtra("IS_SNOOZE", false)
            val isVibrate = intent.getBooleanExtra("IS_VIBRATE", false)
            // The team names are read here but forwarded only when this flag is true.
            val isWorldCup = intent.getBooleanExtra("IS_WORLD_CUP", false)
            val teamA = intent.getStringExtra("TEAM_A")
            val teamB = intent.getStringExtra("TEAM_B")

            // Without notification permission the alarm does not ring; it is rescheduled instead
            if (!AppUtils.hasNotificationPermission(context)) {
                try {
                    AppLogger.logVerbose("AlarmR1 ---> Missing Notification Permission. Alarm $alarmId ignored.")
                    // Without an ID there is no stored alarm to look up, so the broadcast simply
                    // ends.
                    if (alarmId != -1) {
                        // The broadcast is held open until the alarm is rescheduled.
                        val pendingResult = goAsync()
                        CoroutineScope(Dispatchers.IO).launch {
                             // A missing alarm row means nothing is rescheduled.
                             repository.getAlarmById(alarmId)?.let { alarm ->
                                 scheduler.schedule(alarm)
                             }
                        }.invokeOnCompletion { pendingResult.finish() }
                    }
                } catch (e: Exception) {
                    AppLogger.logDebug(e.message)
                }
                return
            }

            // Session handling and ringing need a valid ID.
            if (alarmId != -1) {
                // A snooze ring ends the running countdown of the existing session. A normal ring
                // opens a new session for this alarm ID.
                if (isSnooze) {
                    sessionManager.onCountdownFinished()
                } else {
                    sessionManager.startSession(alarmId)
                }

                // START RINGING SERVICE
                val serviceIntent = Intent(context, AlarmRingingService::class.java).apply {
                    putExtra("ALARM_ID", alarmId)
                    putExtra("local_ringtone_path", localPath)
                    putExtra("IS_SNOOZE", isSnooze)
                    putExtra("IS_VIBRATE", isVibrate)
                    // For other alarms the service receives no team extras, even if the incoming
                    // intent carried them.
                    if (isWorldCup) {
                        putExtra("IS_WORLD_CUP", true)
                        putExtra("TEAM_A", teamA)
                        putExtra("TEAM_B", teamB)
                    }
                }
                
                // From API 26 (O), a service started from the background must be started with
                // startForegroundService. The service must then call startForeground promptly.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    context.startForegroundService(serviceIntent)
                } else {
                    context.startService(serviceIntent)
                }
            }
            
        } catch (e: Exception) {
            AppLogger.logDebug(e.message)
        }
    }
}
