/*
 * Builds display data for alarms and answers two permission questions. getNextAlarmDateTime finds
 * the next local time strictly after now that fits the alarm's hour, minute and repeat days.
 * getAlarmDayLabel turns that time into a label. The permission checks ask the system or a helper.
 */
package alarm

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.XiaomiPermissionHelper
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

object AlarmTimeHelper {

    private val dayFormatter = DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH)

    /**
     * Repeats the search in computeNextTriggerMillis, so the shown time matches the scheduled one
     * only while both stay identical.
     */
    fun getNextAlarmDateTime(alarm: Alarm): LocalDateTime {
        val now = LocalDateTime.now()

        var candidate = now
            .withHour(alarm.hour)
            .withMinute(alarm.minute)
            .withSecond(0)
            .withNano(0)

        if (alarm.repeatDays.isNotEmpty()) {
            // Repeating alarm: find the next occurrence based on days of week
            while (!alarm.repeatDays.contains(candidate.dayOfWeek) || candidate.isBefore(now) || candidate.isEqual(now)) {
                candidate = candidate.plusDays(1)
            }
        } else {
            // One-time alarm: if time passed or is exactly now, schedule for tomorrow
            if (candidate.isBefore(now) || candidate.isEqual(now)) {
                candidate = candidate.plusDays(1)
            }
        }
        return candidate
    }

    fun getAlarmDayLabel(alarm: Alarm): String {
        // Seven days gives the every-day string and an empty list the one-time string. Any other
        // list gives the next day as English weekday, day and month abbreviations.
        if (alarm.repeatDays.size == 7) return MainApp.getAppContext().getString(R.string.every_day)
        val next = getNextAlarmDateTime(alarm)
        return if (alarm.repeatDays.isEmpty()) {
            MainApp.getAppContext().getString(R.string.alarm_time_left_once)
        } else {
            next.format(dayFormatter)
        }
    }

    fun isFullScreenIntentAllowed(context: Context): Boolean {
        // Before Android 14 full screen intents are always allowed
        val isAllowed: Boolean =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .canUseFullScreenIntent()
            } else {
                true
            }

        AppLogger.logInfo("AlarmR1 --> Check full screen intent permission status: $isAllowed")

        return isAllowed
    }

    fun hasPermission(ctx: Context): Boolean {
        // Only the helper's auto-start check decides the result.
        return XiaomiPermissionHelper.hasAutoStartPermission(ctx)
    }
}
