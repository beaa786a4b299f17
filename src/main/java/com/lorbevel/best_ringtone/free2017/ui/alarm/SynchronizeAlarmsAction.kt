/*
 * Pushes a whole list of alarms to the system scheduler, scheduling active ones and cancelling
 * inactive ones, logging the start, each alarm and completion.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

internal class SynchronizeAlarmsAction(
    private val alarms: List<Alarm>,
    private val model: AlarmViewModel
) {
    operator fun invoke() {
        AppLogger.logInfo("AlarmR1 ----> Start sync ${alarms.size} alarms to system")

        // Alarms are handled one by one, so an exception from one is logged and the loop goes on
        // with the rest.
        alarms.forEach { alarm ->
            try {
                if (alarm.isActive) {
                    model.scheduler.schedule(alarm)
                    AppLogger.logDebug("AlarmR1 ----> Schedule alarm ID: ${alarm.id} - Time: ${alarm.hour}:${alarm.minute} - Repeat: ${model.getRepeatType(alarm.repeatDays)} - isHot: ${alarm.isHot}")
                } else {
                    // Unlike ScheduleAlarmAction, inactive alarms are cancelled by id rather than
                    // skipped.
                    model.scheduler.cancel(alarm.id)
                    AppLogger.logDebug("AlarmR1 ----> Cancel alarm ID: ${alarm.id}")
                }
            } catch (e: Exception) {
                AppLogger.logDebug("AlarmR1 ----> Error schedule alarm ID: ${alarm.id} - ${e.message}")
            }
        }
        // Logged even when some alarms failed; an empty list logs "0 alarms" at start and then
        // this line.
        AppLogger.logInfo("AlarmR1 ----> Schedule alarm sync completed")
    }
}
