package com.lorbevel.best_ringtone.free2017.notification.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import java.time.Duration
import java.time.LocalDateTime
import java.util.concurrent.TimeUnit
import timing.NotifyTimeAdjuster

/**
 * Reminds the user to open the app. NotificationScheduler hands in the interval list (days) and
 * the index of the current run; each run schedules the next interval until the list is used up.
 */
class RemindOpenAppNotifyWorker(private var context: Context, workerParams: WorkerParameters) :
    BaseNotifyWorker(context, workerParams) {

    override fun scheduleNext() {
        val intervals = inputData.getLongArray("intervals") ?: return
        val next = inputData.getInt("interval_index", 0) + 1
        if (next >= intervals.size) return
        val now = LocalDateTime.now()
        val nextTime = NotifyTimeAdjuster.adjust(now.plusDays(intervals[next]))
        val data = Data.Builder()
            .putString(KEY_ACTIVITY_NAME, inputData.getString(KEY_ACTIVITY_NAME))
            .putLongArray("intervals", intervals)
            .putInt("interval_index", next)
            .build()
        val request = OneTimeWorkRequestBuilder<RemindOpenAppNotifyWorker>()
            .setInitialDelay(Duration.between(now, nextTime).seconds, TimeUnit.SECONDS)
            .setInputData(data)
        tags.forEach { request.addTag(it) }
        WorkManager.getInstance(context).enqueue(request.build())
    }

    override fun createNotification(): NotificationCompat.Builder? {
        val activityClassName = inputData.getString(KEY_ACTIVITY_NAME) ?: return null
        if (MainApp.instance().billingManager.get().isVip()) return null
        // Run n of the list is the day-n reminder (D1, D2), with that day's picture.
        isNotifyD1OrD2 = inputData.getInt("interval_index", 0) + 1
        val intent = Intent(context, Class.forName(activityClassName)).also {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.putExtra("notify_tracking_tag", "notify_d$isNotifyD1OrD2")
        }
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE,
        )
        MainApp.instance().preferencesNew.get().lastTimePushNotifyCheck = System.currentTimeMillis()
        return NotificationCompat.Builder(context, "tpnotification_channel_id")
            .setContentTitle(context.getString(R.string.txt_title_notify_default))
            .setContentText(context.getString(R.string.txt_content_notify_default))
            .setContentIntent(pendingIntent)
    }
}
