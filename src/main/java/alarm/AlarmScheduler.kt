/*
 * Contract for scheduling, cancelling and snoozing alarms by id.
 */
package alarm

import com.lorbevel.best_ringtone.free2017.data.model.Alarm

interface AlarmScheduler {
    fun schedule(alarm: Alarm)
    fun cancel(alarmId: Int)
    fun scheduleSnooze(alarmId: Int, snoozeMinutes: Int, isVibrate: Boolean)
}
