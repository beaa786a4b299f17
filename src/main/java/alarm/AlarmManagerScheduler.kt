/*
 * Schedules alarms with AlarmManager as exact, wake-up broadcasts to AlarmReceiver, and cancels
 * them. schedule computes one trigger time, either the next matching clock time or a point tied to
 * a match time. It packs the alarm's settings into intent extras and registers a PendingIntent
 * under request code alarm.id. scheduleSnooze uses request code id plus SNOOZE_ID_OFFSET, and
 * cancel removes both codes. Each call registers a single firing, so a repeating alarm needs
 * another schedule call for each occurrence.
 */
package alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.lorbevel.best_ringtone.free2017.alarm.AlarmReceiver
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class AlarmManagerScheduler(
    private val context: Context
) : AlarmScheduler {

    private val alarmManager =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Example: alarm 7 snoozes under request code 10007; cancel uses the same offset to find the
     * snooze.
     */
    private val SNOOZE_ID_OFFSET = 10000

    /**
     * Returns the next local hour:minute strictly after now. Example: on a Wednesday at 08:00, a
     * 07:30 alarm repeating Monday and Friday moves from Wed 07:30 (past) to Thu (not listed) to
     * Fri 07:30; with no repeat days it becomes tomorrow 07:30.
     */
    private fun computeNextTriggerMillis(
        hour: Int,
        minute: Int,
        repeatDays: List<DayOfWeek>
    ): Long {

        val now = LocalDateTime.now()

        var candidate = now
            .withHour(hour)
            .withMinute(minute)
            .withSecond(0)
            .withNano(0)

        if (repeatDays.isNotEmpty()) {
            // Repeating alarm: find the next occurrence based on days of week
            while (
                !repeatDays.contains(candidate.dayOfWeek) ||
                candidate.isBefore(now) ||
                candidate.isEqual(now)
            ) {
                // Ends within seven steps, because a listed weekday recurs within a week.
                candidate = candidate.plusDays(1)
            }
        } else {
            // One-time alarm: if time passed or is exactly now, schedule for tomorrow
            if (candidate.isBefore(now) || candidate.isEqual(now)) {
                candidate = candidate.plusDays(1)
            }
        }

        // In a daylight-saving gap java.time shifts the local time forward, so the trigger can
        // differ from hour:minute on that day.
        return candidate
            .atZone(ZoneId.systemDefault())
            .toInstant()
            .toEpochMilli()
    }

    /**
     * FLAG_NO_CREATE returns null instead of creating an intent. Intent matching ignores extras,
     * so a bare intent finds the ones built in schedule and scheduleSnooze.
     */
    private fun cancelPendingIntent(id: Int) {
        val intent = Intent(context, AlarmReceiver::class.java)
        val pi = PendingIntent.getBroadcast(
            context,
            id,
            intent,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        )
        if (pi != null) {
            alarmManager.cancel(pi)
            pi.cancel()
        }
    }

    private fun formatTime(timeMillis: Long): String {
        return Instant.ofEpochMilli(timeMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
            .format(DateTimeFormatter.ofPattern("HH:mm dd/MM/yyyy"))
    }

    /**
     * Failures are logged and swallowed, so the caller cannot tell whether anything was scheduled.
     */
    override fun schedule(alarm: Alarm) {
        try {
            // Android 12 & 12L: check exact alarm permission
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.S ||
                Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2) {

                // Returns silently here; on other versions a SecurityException from AlarmManager
                // is caught below.
                if (!alarmManager.canScheduleExactAlarms()) {
                    return
                }
            }

            val triggerAt =
                if (alarm.typeAlarm == AlarmType.WORLD_CUP) {
                    // Match alarm: 10 minutes before the match, or at the match time if already inside those 10 minutes
                    val triggerTime: Long = alarm.timeMatch.toLong()
                    // timeMatch is read as epoch millis. Example: a 20:00 match fires at 19:50 if
                    // scheduled at 19:00, at 20:00 if scheduled at 19:55, and not at all from
                    // 20:00 on.
                    val matchStartMs = triggerTime - (10 * 60 * 1000)
                    val now = System.currentTimeMillis()
                    if (now < matchStartMs) {
                        matchStartMs
                    } else if (matchStartMs <= now && now < triggerTime) {
                        triggerTime
                    } else {
                        AppLogger.logVerbose("AlarmR1 ----> Match already started or in the past for alarm ${alarm.id}. Skipping... ${formatTime(triggerTime)}")
                        return
                    }
                } else {
                    // Normal repeat logic
                    computeNextTriggerMillis(alarm.hour, alarm.minute, alarm.repeatDays)
                }

            // Time passes between computing triggerAt and this line, so a trigger no longer in the
            // future is skipped rather than fired at once.
            if (triggerAt <= System.currentTimeMillis()) {
                AppLogger.logVerbose("AlarmR1 ----> Alarm ${alarm.id} is in the past. Skipping... ${formatTime(triggerAt)}")
                return
            }

            val intent = Intent(context, AlarmReceiver::class.java).apply {
                putExtra("ALARM_ID", alarm.id)
                putExtra("local_ringtone_path", alarm.localRingtonePath)
                putExtra("IS_SNOOZE", false)
                putExtra("IS_VIBRATE", alarm.isVibrate)
                
                if (alarm.typeAlarm == AlarmType.WORLD_CUP) {
                    putExtra("IS_WORLD_CUP", true)
                    putExtra("TEAM_A", alarm.teamA)
                    putExtra("TEAM_B", alarm.teamB)
                }
            }

            // The same request code with FLAG_UPDATE_CURRENT replaces the extras, and AlarmManager
            // drops an earlier alarm on the same PendingIntent, so rescheduling replaces the old
            // alarm rather than adding one.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarm.id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )

            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerAt,
                pendingIntent
            )
            AppLogger.logInfo("AlarmR1 ----> Scheduled alarm ${alarm.id} (${if (alarm.typeAlarm == AlarmType.WORLD_CUP) "WorldCup" else "Normal"}) at ${formatTime(triggerAt)} with repeat days ${alarm.repeatDays}, isVibrate: ${alarm.isVibrate}, localRingtonePath: ${alarm.localRingtonePath}")
        } catch (e: SecurityException) {
            AppLogger.logDebug("AlarmR1 ----> Failed to schedule alarm ${alarm.id} due to missing permissions: ${e.message}")
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmR1 ----> Failed to schedule alarm ${alarm.id} due to unexpected error: ${e.message}")
        }
    }

    override fun cancel(alarmId: Int) {
        // A code with nothing registered is a no-op, so both calls run unconditionally.
        cancelPendingIntent(alarmId)
        cancelPendingIntent(alarmId + SNOOZE_ID_OFFSET)
        AppLogger.logInfo("AlarmR1 ----> cancel alarm $alarmId and its snooze if exists")
    }

    /**
     * Example: 5 minutes fires at now + 300000 ms. The snooze carries no ringtone path or team
     * extras.
     */
    override fun scheduleSnooze(alarmId: Int, snoozeMinutes: Int, isVibrate: Boolean) {
        try {
            // 1. Tạo Intent chung gọi tới Receiver
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                putExtra("ALARM_ID", alarmId)
                putExtra("IS_SNOOZE", true)
                putExtra("IS_VIBRATE", isVibrate)
            }

            // 2. Dùng một ID cố định (alarmId + 10000) để đảm bảo
            // chỉ có 1 lần báo lại duy nhất cho mỗi Alarm chính.
            // Nếu đặt lịch mới, nó sẽ đè lên lịch cũ thay vì cộng dồn.
            val snoozeRequestCode = alarmId + SNOOZE_ID_OFFSET

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                snoozeRequestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // 3. Tính toán thời gian (Thời điểm hiện tại + số phút)
            val snoozeAt = System.currentTimeMillis() + snoozeMinutes * 60 * 1000

            // 4. ĐẶT LỊCH CHÍNH XÁC
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                snoozeAt,
                pendingIntent
            )

            AppLogger.logInfo("AlarmR1 ----> scheduleSnooze alarm $alarmId after $snoozeMinutes minutes at ${formatTime(snoozeAt)}")

        } catch (e: SecurityException) {
            AppLogger.logDebug("AlarmR1 ----> Failed to scheduleSnooze alarm due to missing permissions: ${e.message}")
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmR1 ----> Failed to scheduleSnooze alarm due to unexpected error: ${e.message}")
        }
    }
}
