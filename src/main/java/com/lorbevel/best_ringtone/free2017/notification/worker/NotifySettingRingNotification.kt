/*
 * Background worker that builds a tap-to-open notification about the notification-sound setting.
 * The target activity comes from the "activity_name" input, and the intent carries
 * "#notificationsounds" and a tracking tag as extras. The intent is wrapped in a time-keyed
 * PendingIntent that is set on the builder. The companion nextRingTime picks a target one hour
 * ahead, shifted to 08:00 when it falls between 22:00 and 07:59.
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

class NotifySettingRingNotification(private var context: Context,
                         workerParameters: WorkerParameters
) : BaseNotifyWorker(context, workerParameters) {

    override fun createNotification(): NotificationCompat.Builder? {
        // Returning null here means no notification is built; a name that Class.forName cannot
        // resolve makes the next lines throw.
        val activity = inputData.getString("activity_name")
            ?: return null
        val actionNoti = context.getString(R.string.mgs_title_setting_noti)
        val messageNoti = context.getString(R.string.mgs_content_setting_noti)
        val notificationIntent = Intent(context, Class.forName(activity))
        notificationIntent.putExtra("local_notify_action", "#notificationsounds")
        notificationIntent.putExtra("notify_tracking_tag", "notify_setting_noti")
        notificationIntent.action = Intent.ACTION_MAIN
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The hash of the millisecond timestamp serves as the request code, so separate runs do
        // not share one PendingIntent.
        val uniqueInt = System.currentTimeMillis().toString().hashCode()
        // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is set
        // there; earlier versions use 0.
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

    override fun getTag(): String = NotifySettingRingNotification::class.java.name

    companion object {
        fun nextRingTime(): LocalDateTime? {
            var offset = LocalDateTime.now().plusHours(1)
            // if available from 22 -> 7: set to 8am
            val hour = offset.hour
            // Example: at 21:15 the offset is 22:15, which moves to 08:00:00 the next day; at
            // 06:40 the offset is 07:40, which moves to 08:00:00 the same day; at 07:10 the offset
            // stays 08:10.
            if (hour in 22..23) {
                offset = offset.plusDays(1).withHour(8).withMinute(0).withSecond(0)
            } else if (hour in 0..7) {
                offset = offset.withHour(8).withMinute(0).withSecond(0)
            }
            AppLogger.logInfoWithTag("NotifySettingRingNotification", "ScheduleNotify Setting ring notify target ${offset?.format(
                DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))}")
            return offset
        }
    }
}
