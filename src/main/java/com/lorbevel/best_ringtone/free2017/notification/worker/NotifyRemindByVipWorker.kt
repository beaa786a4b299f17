package com.lorbevel.best_ringtone.free2017.notification.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import java.time.LocalDateTime
import timing.NotifyTimeAdjuster

/**
 * Reminds a user who is not VIP of the VIP offer two days after NotificationScheduler queued it
 * ("Remind ByVip After2day"); it does not repeat.
 */
class NotifyRemindByVipWorker(private var context: Context, workerParams: WorkerParameters) :
    BaseNotifyWorker(context, workerParams) {

    companion object {
        fun nextScheduleTime(): LocalDateTime = NotifyTimeAdjuster.adjust(LocalDateTime.now().plusDays(2))
    }

    override fun createNotification(): NotificationCompat.Builder? {
        val activityClassName = inputData.getString(KEY_ACTIVITY_NAME) ?: return null
        if (MainApp.instance().billingManager.get().isVip()) return null
        val intent = Intent(context, Class.forName(activityClassName)).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.putExtra("notify_tracking_tag", "notify_remind_by_vip")
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE,
        )
        return NotificationCompat.Builder(context, "tpnotification_channel_id")
            .setContentTitle(context.getString(R.string.txt_title_notify_vip))
            .setContentText(context.getString(R.string.txt_content_notify_vip))
            .setContentIntent(pendingIntent)
    }
}
