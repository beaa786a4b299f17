package timing

import java.time.LocalDateTime

/**
 * Reminders are shown between 08:00 and 22:00: a time before 08:00 moves to 08:00 that day, and a
 * time from 22:00 on moves to 08:00 the next day.
 */
object NotifyTimeAdjuster {
    private const val FIRST_HOUR = 8
    private const val LAST_HOUR = 22

    fun adjust(time: LocalDateTime): LocalDateTime = when {
        time.hour < FIRST_HOUR -> time.toLocalDate().atTime(FIRST_HOUR, 0)
        time.hour >= LAST_HOUR -> time.toLocalDate().plusDays(1).atTime(FIRST_HOUR, 0)
        else -> time
    }
}
