/*
 * Posts a scheduled reminder notification when the job starts, then schedules the next one.
 * onStartJob reads the title, description, search key and id from the job extras. It hands them to
 * ShowNotificationTask, which runs on the AsyncTask thread pool. The task's background step calls
 * showNotification, which posts only between 08:00 and 21:59 local time. Its main-thread step
 * calls NotifyScheduler.scheduleNext unless the parsed id equals 1234567, and then always ends the
 * job with jobFinished.
 */
package com.lorbevel.best_ringtone.free2017.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Build
import androidx.core.app.NotificationCompat
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import android.app.job.JobParameters
import android.app.job.JobService
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone
import schedule.NotifyScheduler
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils

class NotifyJobService : JobService() {

    companion object {

    }

    /**
     * Returning true tells the system the work continues off the main thread, so the job stays
     * open until ShowNotificationTask.onPostExecute calls jobFinished.
     */
    override fun onStartJob(jobParameters: JobParameters): Boolean {

        val mTitle = jobParameters.extras.getString("notificationTitleKey")
        val mDescription = jobParameters.extras.getString("notificationDescriptionKey")
        val mKeySearch = jobParameters.extras.getString("onCollectionKey")
        // getInt yields 0 when the key is absent. The id travels as a string because every task
        // parameter is a String.
        val notifyId = jobParameters.extras.getInt("notificationIdKey")

        ShowNotificationTask(this, applicationContext)
            .apply { jobParams = jobParameters }
            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mTitle, mDescription, mKeySearch, notifyId.toString())
        return true
    }

    override fun onStopJob(jobParameters: JobParameters): Boolean {
        // return false to stop retry again
        return false
    }

    /**
     * This runs on a background thread from doInBackground. The hour check is half-open, so 21:59
     * posts and 22:00 silently does nothing.
     */
    fun showNotification(context: Context?, title: String?, description: String?, mKeySearch: String?) {
        val currentHour = Calendar.getInstance(TimeZone.getDefault())[Calendar.HOUR_OF_DAY]
        if (currentHour >= 8 && currentHour < 22) {
            //show notification
            if (context == null || CommonUtils.isAndroid14Oppo()) {
                // Context is null once the task's weak reference has been cleared. Nothing is
                // posted in that case, or when CommonUtils.isAndroid14Oppo() returns true.
                return
            }
            val mActivityIntent = Intent(context, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("notificationIntentKey", true)
                putExtra("onCollectionKey", mKeySearch)
            }

            // A request code taken from the current time keeps each PendingIntent distinct, so a
            // later notification does not overwrite an earlier one's extras.
            val notificationId = System.currentTimeMillis().toString().hashCode()

            // Android 12 and later require an explicit mutability flag, so FLAG_IMMUTABLE is
            // passed there and 0 on older versions.
            val pendingIntent = PendingIntent.getActivity(context, notificationId, mActivityIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    //FLAG_IMMUTABLE
                    PendingIntent.FLAG_IMMUTABLE
                } else {
                    0
                })

            // The first placeholder text is replaced with the search key, for example "New ABC
            // tones" with key "Love" becomes "New Love tones". A null key leaves the text
            // unchanged.
            val mDescription = if (!description.isNullOrEmpty() && mKeySearch != null && description.contains(
                    "ABC"
                )
            ) {
                description.replace("ABC", mKeySearch)
            } else {
                description
            }

            // A null or empty description falls back to the app name, so the notification never
            // shows blank body text.
            val aDescription = if (mDescription.isNullOrEmpty()) {
                context.getString(R.string.app_name)
            } else {
                mDescription
            }

            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (!CommonUtils.isChannelDefaultImportance(notificationManager, "tpnotification_channel_id")) {
                    val channel = NotificationChannel(
                        "tpnotification_channel_id",
                        "NotifyBackApp",
                        NotificationManager.IMPORTANCE_HIGH
                    )
                    channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                    notificationManager.createNotificationChannel(channel)
                }
            }

            // Posts on the same channel id used above. BigTextStyle lets long text expand, and
            // auto-cancel removes the notification when it is tapped.
            val mBuilder = NotificationCompat.Builder(context, "tpnotification_channel_id")
                .setSmallIcon(R.drawable.ic_launcher_notify)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo))
                .setContentTitle(title)
                .setContentText(aDescription)
                .setStyle(NotificationCompat.BigTextStyle())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            // The id is computed again from the clock, so it may differ from the request code.
            // Each call adds a new notification rather than replacing one.
            notificationManager.notify(System.currentTimeMillis().toString().hashCode(), mBuilder.build())
        }
    }

    /**
     * Keeps a strong reference to the service, for jobFinished, and only a weak reference to the
     * context.
     */
    private class ShowNotificationTask(private val service: NotifyJobService, context: Context) :
        AsyncTask<String?, Int?, Void?>() {
        private val contextRef: WeakReference<Context> = WeakReference(context)
        private var scheduleId = 0
        var jobParams: JobParameters? = null
        override fun doInBackground(vararg params: String?): Void? {
            // Parameter order is title, description, search key, then the id as text.
            val s = params[3]
            try {
                // If parsing fails, scheduleId stays 0, so the next run is still scheduled.
                scheduleId = s!!.toInt()
            } catch (e: NumberFormatException) {
                AppLogger.logErrorWithTag("NotifyJobService", e ,"Error parser Schedule Id")
            }
            service.showNotification(contextRef.get(), params[0], params[1], params[2])
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            // If the context is gone, the job ends without scheduling a follow-up.
            if (contextRef.get() == null) {
                service.jobFinished(jobParams, false)
                return
            }

            // The next run is scheduled for every id except 1234567.
            if (scheduleId != 1234567) {
                NotifyScheduler.scheduleNext(contextRef.get()!!)
            }
            // Passing false asks the system not to reschedule this job.
            service.jobFinished(jobParams, false)
        }
    }
}
