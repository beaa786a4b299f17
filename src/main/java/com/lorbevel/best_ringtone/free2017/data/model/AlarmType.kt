/*
 * Integer codes for alarm kinds, from 0 to 6: normal, world cup, four moods and a sleep reminder.
 */
package com.lorbevel.best_ringtone.free2017.data.model

object AlarmType {
    const val NORMAL = 0
    const val WORLD_CUP = 1
    const val MOOD_CALM = 2
    const val MOOD_REFRESH = 3
    const val MOOD_ENERGETIC = 4
    const val MOOD_FOCUSED = 5
    const val ALARM_REMINDER_SLEEP = 6
}
