/*
 * Background worker that builds a tap-to-open notification about the alarm ringtone setting.
 * createNotification reads the target activity class name from the work input data. It builds a
 * launcher-style intent with action and tracking extras and wraps it in a PendingIntent, which it
 * sets on the returned builder. The companion nextAlarmTime computes a target time three hours
 * from now, moved to 10:00 when that time falls late at night or early in the morning.
 */
package com.lorbevel.best_ringtone.free2017.notification.worker

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class NotifySettingAlarm(private var context: Context,
                         workerParameters: WorkerParameters
) : BaseNotifyWorker(context, workerParameters) {

    override fun createNotification(): NotificationCompat.Builder? {
        // With no "activity_name" input, no notification is built; the value must be a class name
        // that Class.forName can load, or that call throws.
        val activity = inputData.getString("activity_name")
            ?: return null
        val actionNoti = context.getString(R.string.mgs_title_setting_alarm)
        val messageNoti = context.getString(R.string.mgs_content_setting_alarm)
        val notificationIntent = Intent(context, Class.forName(activity))
        notificationIntent.putExtra("local_notify_action", "#alarmringtone")
        notificationIntent.putExtra("notify_tracking_tag", "notify_setting_alarm")
        notificationIntent.action = Intent.ACTION_MAIN
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code comes from the current time, so each PendingIntent differs instead of
        // matching an earlier one with the same intent.
        val uniqueInt = System.currentTimeMillis().toString().hashCode()
        // From Android 12 (S), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // used there; older versions pass no flags.
        val flags = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            0
        } else {
            PendingIntent.FLAG_IMMUTABLE
        }
        val pendingIntent = PendingIntent.getActivity(context, uniqueInt, notificationIntent, flags)

        return NotificationCompat.Builder(context, "tpnotification_channel_id")
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(actionNoti)
            .setContentText(messageNoti)
            .setContentIntent(pendingIntent)
    }

    override fun scheduleNext() {

    }

    override fun getTag(): String = NotifySettingAlarm::class.java.name

    companion object {
        fun nextAlarmTime(): LocalDateTime? {
            var offset = LocalDateTime.now().plusHours(3)
            // if available from 22 -> 7: set to 10am
            val hour = offset.hour
            // Example: at 20:30 the offset is 23:30, which moves to 10:00:00 the next day; at
            // 02:00 the offset is 05:00, which moves to 10:00:00 the same day. Hours 8 to 21 are
            // kept as they are.
            if (hour in 22..23) {
                offset = offset.plusDays(1).withHour(10).withMinute(0).withSecond(0)
            } else if (hour in 0..7) {
                offset = offset.withHour(10).withMinute(0).withSecond(0)
            }
            AppLogger.logInfoWithTag("NotifySettingAlarm", "ScheduleNotify Setting ring alarm target ${offset?.format(
                DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))}")
            return offset
        }
    }
}
