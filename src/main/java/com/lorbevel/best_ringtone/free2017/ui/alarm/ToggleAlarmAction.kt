/*
 * Turns an alarm on or off: saves a copy with the new active flag, then schedules or cancels it,
 * then reports a tracking event.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

internal class ToggleAlarmAction(
    private val alarm: Alarm,
    private val enabled: Boolean,
    private val model: AlarmViewModel
) {
    suspend operator fun invoke() {
        // Works on a copy, so the passed alarm keeps its old isActive value.
        val alarmCopy = alarm.copy(isActive = enabled)
        model.alarmUseCase.updateAlarm(alarmCopy)
        // The scheduler is touched only after the suspending update returns.
        if (enabled) {
            model.scheduler.schedule(alarmCopy)
        } else {
            model.scheduler.cancel(alarmCopy.id)
        }
        model.trackingEventToggleAlarm(alarmCopy)
    }
}
