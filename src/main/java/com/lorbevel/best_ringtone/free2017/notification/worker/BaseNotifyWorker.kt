/*
 * Posts one notification each time WorkManager runs a subclass of this worker. The subclass may
 * queue its next run in scheduleNext, and it builds the content in createNotification. The base
 * class then applies the shared icons and style, and sets the big picture from isNotifyD1OrD2 as
 * read after createNotification. All subclasses share the "notify_worker" preferences, which hold
 * the setting flags and the notification id counter.
 */
package com.lorbevel.best_ringtone.free2017.notification.worker

import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.tracking.FirebaseAnalyticHelper
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import java.text.SimpleDateFormat
import java.util.Date

abstract class BaseNotifyWorker(
    private var context: Context,
    workerParameters: WorkerParameters
) : Worker(context, workerParameters) {

    var isNotifyD1OrD2 = 0

    override fun doWork(): Result {

        // This runs before createNotification, so the next run is still queued even when this one
        // ends in failure.
        scheduleNext()

        // A logging or formatting error is caught here, so it cannot stop the notification from
        // being posted.
        try {
            AppLogger.logDebugWithTag( TAG_NAME,"ScheduleNotify doWork $tags ${
                SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Date())
            }")
        }catch (e:Exception){
            e.printStackTrace()
        }

        // When the subclass returns null, the run fails and nothing is posted.
        val notificationBuilder = createNotification() ?: return Result.failure()

        val tag = getTag()
        // getTag defaults to the runtime class name, so this branch matches only that worker class
        // unless getTag is overridden. It sets the preference flag and logs the matching event.
        if(tag == NotifySettingRingNotification::class.java.name) {
            prefs().edit().putBoolean(TAG_NOTIFY_SETTING_RING_NOTIFICATION, true).apply()
            FirebaseAnalyticHelper.getInstance().logEvent( "set_noti")
        }
        else if(tag == NotifySettingAlarm::class.java.name) {
            prefs().edit().putBoolean(TAG_NOTIFY_SETTING_ALARM, true).apply()
            FirebaseAnalyticHelper.getInstance().logEvent( "set_alarm")

        }
        notificationBuilder.setSmallIcon(R.drawable.ic_logo_notify)
            .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.logo))
            .setStyle(NotificationCompat.BigTextStyle())
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        val notifyStyle = NotificationCompat.BigPictureStyle()
        // A value of 1 or 2 replaces the large icon and the text style with that background as a
        // big picture. Any other value, including the default 0, keeps the plain style.
        if (isNotifyD1OrD2 == 1) {
            val largeIconBitmap =
                BitmapFactory.decodeResource(context.resources, R.drawable.background_d1)
            notifyStyle.bigPicture(largeIconBitmap)
            notificationBuilder.setLargeIcon(largeIconBitmap)
            notificationBuilder.setStyle(notifyStyle)
        }
        if (isNotifyD1OrD2 == 2) {
            val largeIconBitmap =
                BitmapFactory.decodeResource(context.resources, R.drawable.background_d2)
            notifyStyle.bigPicture(largeIconBitmap)
            notificationBuilder.setLargeIcon(largeIconBitmap)
            notificationBuilder.setStyle(notifyStyle)
        }
        // The subclasses post to the app's channels, which must exist on Android 8 and above.
        CommonUtils.createNotificationChannels(context)
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(
                context.packageName,
                getNotificationId(),
                notificationBuilder.build()
            )
        return Result.success()
    }

    private fun prefs() = context.getSharedPreferences("notify_worker", Context.MODE_PRIVATE)

    open fun scheduleNext() {

    }

    abstract fun createNotification(): NotificationCompat.Builder?

    open fun getNotificationId(): Int {
        // The counter is 0 when it is absent, so the first id is 1 and the next is 2. The new
        // count is saved asynchronously by apply.
        val prefs = prefs()
        val notificationId = prefs.getLong("notify_count", 0)
        prefs.edit().putLong("notify_count", notificationId + 1).apply()
        return (notificationId + 1).toInt()
    }

    companion object {
        private const val TAG_NAME = "BaseNotifyWorker"
        const val NOTIFY_AFTER_10M = "notify_after_10m"
        const val NOTIFY_AFTER_7D_SETTING_RINGTONE = "notify_after_7d_setting_ringtone"
        const val TAG_NOTIFY_SETTING_ALARM = "notify_setting_alarm"
        const val TAG_NOTIFY_SETTING_RING_NOTIFICATION = "notify_setting_ring_notification"
        const val REQUEST_CODE_DEFAULT = 11
        const val KEY_ACTIVITY_NAME = "activity_name"
    }

    /**
     * Returns the fully qualified runtime class name, which is what the branches in doWork compare
     * against.
     */
    open fun getTag(): String {
        return javaClass.name
    }
}
