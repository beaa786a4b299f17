/*
 * Builds the one-off notification shown about thirty minutes later, and works out when it should
 * fire. getNotifyTarget in the companion turns the current time into a target within 8:00–22:00
 * for scheduling. createNotification, run by the worker, uses one fixed title and text plus a
 * launcher intent to the activity named in the input data. Display requires 24 hours since
 * lastPushTime30m, CommonUtils.isReloadDue() and a non-VIP user. On success, both push timestamps
 * are updated and tracking is logged with the tag 30m.
 */
package com.lorbevel.best_ringtone.free2017.notification.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.WorkerParameters
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

class NotifyAfter30mWorker(private var context: Context, workerParams: WorkerParameters) :
    BaseNotifyWorker(context, workerParams) {

    companion object {
        private const val TAG_NAME = "NotifyAfter30mWorker"
        private const val MIN_SHOW_NOTIFY = 30

        // Time 30 minutes from now, moved to 8:00 when it falls outside 8:00-22:00; null if no slot applies
        fun getNotifyTarget(): LocalDateTime? {
            val dateTimeNow = LocalDateTime.now()
            // get Hour
            var hour = dateTimeNow.hour
            // get Minute
            var minute = dateTimeNow.minute
            // Adds 30 and carries into the hour. For example, 21:40 gives minute 70 and diffMinute
            // 10, so the result is 22:10; 21:30 gives exactly 22:00.
            minute += 30
            val diffMinute = (minute - 60)
            if (diffMinute >= 0) {
                minute = diffMinute
                hour += 1
            }
            if (minute == 60) minute = 0

            var targetConfig: LocalDateTime? = null
            // Only targets from 8:00 through 21:59 keep their computed time on today's date.
            if (hour in 8..21) {
                targetConfig = LocalDate.now().atTime(hour, minute)
            } else if (hour >= 22 && minute > 0) {
                // A result such as 22:10 lands here and becomes tomorrow at 8:00, since next() on
                // tomorrow's weekday returns tomorrow. The 22:00 reached from a 21:30 start
                // matches no branch, so null is returned.
                targetConfig = LocalDate.now()
                    .with(TemporalAdjusters.next(dateTimeNow.dayOfWeek.plus(1L))).atTime(8, 0)
            } else if (hour <= 7 && minute < 59) {
                // Night results such as 02:15 move to 8:00 today. A result at minute 59 yields
                // null; for example, 06:29 becomes 06:59.
                targetConfig = LocalDate.now().atTime(8, 0)
            }
            targetConfig?.run {
                AppLogger.logInfoWithTag(
                    TAG_NAME, "ScheduleNotify " + "NotifyAfter30mWorker target " +
                            this.format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss"))
                )
            }
            return targetConfig
        }
    }

    /**
     * Leaves nothing scheduled after this run.
     */
    override fun scheduleNext() {
        // No-op
    }

    @Throws(ClassNotFoundException::class)
    override fun createNotification(): NotificationCompat.Builder? {
        // No activity_name in the input data means no notification.
        val activityClassName = inputData.getString("activity_name") ?: return null

        val title = context.getString(R.string.txtTitleNotify30m)
        val content = context.getString(R.string.txtContentNotify30m)

        // Class.forName throws ClassNotFoundException, declared above, when the activity name is
        // unknown.
        val intent = Intent(context, Class.forName(activityClassName)).also {
            it.action = Intent.ACTION_MAIN
            it.addCategory(Intent.CATEGORY_LAUNCHER)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.putExtra("notify_tracking_tag", "notify_after_30m")
        }
        // The time-based request code keeps pending intents made at different moments apart.
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE,
        )

        val preferences = MainApp.instance().preferencesNew.get()
        val lastPushTime = preferences.lastPushTime30m
        // True once at least 24 hours have passed since lastPushTime30m; isReloadDue() and a
        // non-VIP user are also required.
        val isNotOver24h = System.currentTimeMillis() - lastPushTime >= 86400000L
        if (isNotOver24h && CommonUtils.isReloadDue() && !MainApp.instance().billingManager.get().isVip()) {
            // Stamped before returning, so any run within the next 24 hours is skipped.
            preferences.lastPushTime30m = System.currentTimeMillis()
            preferences.lastTimePushNotifyCheck = System.currentTimeMillis()
            // Unlike in the 10-minute worker, tracking here runs synchronously on the worker's own
            // thread, and the message tag is fixed at "N".
            MainApp.instance().eventTrackingManager.get()?.run {
                setStartByNotify("30m")
                logNotify(NOTIFY_FROM.OFFLINE,
                    NOTIFY_ACTION.RECEIVENTF, "30m", "N")
            }
            MainApp.instance().tpMetricsLoggerHelper.get().setStartByNotify("30m")
            return NotificationCompat.Builder(context, "tpnotification_channel_id")
                .setSmallIcon(R.drawable.ic_logo_notify)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
        } else {
            // Reached when any of the three checks fails.
            AppLogger.logInfoWithTag("UpdateNotify", "====> cancel notify 30m by time < 24h")
        }
        return null
    }
}
