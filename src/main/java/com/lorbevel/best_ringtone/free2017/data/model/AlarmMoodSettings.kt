/*
 * Stores a bedtime and wake time as minutes after midnight, along with sleep and wake sounds, a
 * reminder flag and a note, and derives display text from them. Both times share one 12-hour
 * formatter, and the duration helpers all build on one calculation that wraps past midnight.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import java.util.Locale

data class AlarmMoodSettings(
    val bedtimeMinutes: Int = 23 * 60,
    val wakeupMinutes: Int = 7 * 60 + 10,
    val sleepSound: String = "Deep Rain",
    val wakeupSound: String = "Morning Birds",
    val sleepRingtoneId: String = "",
    val wakeRingtoneId: String = "",
    val sleepSoundUrl: String = "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3",
    val wakeupSoundUrl: String = "16_united_states/479_20260109/Unitedstatesmusic260113018.mp3",
    val isReminderEnabled: Boolean = true,
    val note: String = ""
) {
    private fun formatMinutesTo12Hour(totalMinutes: Int): String {
        // Wraps any input, even a negative one, into 0..1439, so -30 becomes 1410, or 11:30 PM.
        val normalized = ((totalMinutes % 1440) + 1440) % 1440
        val hour24 = normalized / 60
        val minute = normalized % 60
        val amPm = if (hour24 >= 12) "PM" else "AM"
        val hour12 = hour24 % 12
        // Midnight and noon give hour12 0, which is shown as 12.
        val displayHour = if (hour12 == 0) 12 else hour12
        return String.format(Locale.getDefault(), "%02d:%02d %s", displayHour, minute, amPm)
    }

    fun getFormattedBedtime(): String {
        return formatMinutesTo12Hour(bedtimeMinutes)
    }

    fun getFormattedWakeup(): String {
        return formatMinutesTo12Hour(wakeupMinutes)
    }


    fun calculateSleepDurationMinutes(): Int {
        val diff = wakeupMinutes - bedtimeMinutes
        // A wake time before bedtime falls on the next day: the defaults give 430 - 1380 = -950,
        // plus 1440 = 490, or 8 hr 10 min. Equal times give 0.
        return if (diff < 0) diff + 24 * 60 else diff
    }

    fun isShortSleepDuration(): Boolean {
        return calculateSleepDurationMinutes() < 300
    }

    /**
     * The format receives the hours, then the leftover minutes.
     */
    fun getFormattedDuration(format: String = "%d hr %d min"): String {
        val minutes = calculateSleepDurationMinutes()
        val hours = minutes / 60
        val rest = minutes % 60
        return String.format(Locale.getDefault(), format, hours, rest)
    }
}
