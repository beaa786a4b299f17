/*
 * Schedules one alarm through the view model's scheduler and flags in preferences that an alarm
 * has been scheduled.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

internal class ScheduleAlarmAction(
    private val alarm: Alarm,
    private val model: AlarmViewModel
) {
    operator fun invoke() {
        // Inactive alarms are ignored: nothing is cancelled and the flag is left unchanged.
        if (alarm.isActive) {
            model.appPreferencesNewHelper.hasScheduledAlarm = true
            model.scheduler.schedule(alarm)
            AppLogger.logInfo("RT-3817 scheduleAlarm: ${alarm.toString()}")
        }
    }
}
