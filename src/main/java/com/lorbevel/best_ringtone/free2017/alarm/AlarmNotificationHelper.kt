package com.lorbevel.best_ringtone.free2017.alarm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Alarm
import com.lorbevel.best_ringtone.free2017.data.model.AlarmType
import com.lorbevel.best_ringtone.free2017.ui.alarm.BedtimeRingingActivity
import com.lorbevel.best_ringtone.free2017.ui.alarm.RingingActivity
import java.util.Locale

/**
 * Builds the ringing notification: a full-screen intent to the ringing screen (the bedtime screen
 * for a bedtime reminder) with Snooze and Dismiss actions.
 */
class AlarmNotificationHelper(private val context: Context) {

    companion object {
        const val CHANNEL_ID = "alarm_ringing_channel"
        const val NOTIFICATION_ID = 7001
    }

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(R.string.alarm_channel_name),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                // The service plays the sound itself.
                setSound(null, null)
                enableVibration(false)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    fun buildRingingNotification(alarmId: Int, alarm: Alarm?, isVibrate: Boolean): Notification {
        createChannel()
        val screen = if (alarm?.typeAlarm == AlarmType.ALARM_REMINDER_SLEEP) {
            BedtimeRingingActivity::class.java
        } else {
            RingingActivity::class.java
        }
        val screenIntent = Intent(context, screen).apply {
            putExtra("ALARM_ID", alarmId)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        val screenPendingIntent = PendingIntent.getActivity(
            context, alarmId, screenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val snoozeIntent = Intent(context, AlarmSnoozeReceiver::class.java).apply {
            putExtra("ALARM_ID", alarmId)
            putExtra("IS_VIBRATE", isVibrate)
        }
        val dismissIntent = Intent(context, AlarmDismissReceiver::class.java).apply {
            putExtra("ALARM_ID", alarmId)
        }
        val snoozePendingIntent = PendingIntent.getBroadcast(
            context, alarmId, snoozeIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val dismissPendingIntent = PendingIntent.getBroadcast(
            context, alarmId, dismissIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = alarm?.label?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.alarm_channel_name)
        val time = alarm?.let { String.format(Locale.getDefault(), "%02d:%02d", it.hour, it.minute) } ?: ""

        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_alarm_notify)
            .setContentTitle(title)
            .setContentText(time)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setOngoing(true)
            .setAutoCancel(false)
            .setContentIntent(screenPendingIntent)
            .setFullScreenIntent(screenPendingIntent, true)
            .addAction(0, context.getString(R.string.alarm_action_snooze), snoozePendingIntent)
            .addAction(0, context.getString(R.string.alarm_action_dismiss), dismissPendingIntent)
            .build()
    }

    fun cancel() {
        notificationManager.cancel(NOTIFICATION_ID)
    }
}
