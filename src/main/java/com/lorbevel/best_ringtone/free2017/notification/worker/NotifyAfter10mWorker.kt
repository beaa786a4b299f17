/*
 * Builds the one-off reminder notification shown about ten minutes later, and works out when that
 * reminder should fire. The companion's getNotifyTarget turns the current clock time into a target
 * moment for scheduling. createNotification runs inside the worker: it picks one of six text
 * variants at random and builds a launcher intent to the activity named in the input data. Showing
 * is gated by a 24-hour spacing on lastPushTime10m, CommonUtils.isReloadDue() and a non-VIP
 * billing state. Both push timestamps in the preferences are written before the builder is
 * returned.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notify.content.NotifyContent

class NotifyAfter10mWorker(private var context: Context, workerParams: WorkerParameters) :
    BaseNotifyWorker(context, workerParams) {

    companion object {
        private const val TAG_NAME = "NotifyAfter10mWorker"
        private const val MIN_SHOW_NOTIFY = 10

        // Time 10 minutes from now, moved to 8:00 when it falls outside 8:00-22:00; null if no slot applies
        fun getNotifyTarget(): LocalDateTime? {
            val dateTimeNow = LocalDateTime.now()
            // get Hour
            var hour = dateTimeNow.hour
            // get Minute
            var minute = dateTimeNow.minute
            // Adds the offset and carries any overflow into the hour by hand. For example, 21:55
            // gives minute 65, so diffMinute is 5 and the pair becomes 22:05. The hour is never
            // wrapped, so 23:55 becomes hour 24.
            minute += 10
            val diffMinute = (minute - 60)
            if (diffMinute >= 0) {
                minute = diffMinute
                hour += 1
            }
            if (minute == 60) minute = 0

            var targetConfig: LocalDateTime? = null
            // Only a target from 8:00 through 21:59 keeps its computed time, on today's date.
            if (hour in 8..21) {
                targetConfig = LocalDate.now().atTime(hour, minute)
            } else if (hour >= 22 && minute > 0) {
                // Reached from 22:01 onward, for example when 21:55 becomes 22:05. next() on
                // tomorrow's weekday yields tomorrow, so the target is tomorrow at 8:00. An exact
                // hour such as 22:00 or 23:00 matches no branch, so the method returns null.
                targetConfig = LocalDate.now()
                    .with(TemporalAdjusters.next(dateTimeNow.dayOfWeek.plus(1L))).atTime(8, 0)
            } else if (hour <= 7 && minute < 59) {
                // Early-morning results such as 03:30 move to 8:00 today. A result at minute 59
                // matches no branch and yields null; for example, 06:49 becomes 06:59.
                targetConfig = LocalDate.now().atTime(8, 0)
            }
            targetConfig?.run {
                AppLogger.logInfoWithTag(
                    TAG_NAME, "ScheduleNotify " + "NotifyAfter10mWorker target " +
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

    /**
     * Six text variants, resolved from string resources when the worker is constructed; random()
     * in createNotification picks one per run.
     */
    private val listNotify = arrayListOf<NotifyContent>(
        NotifyContent(
            context.getString(R.string.txtContentNotify10m1),
            context.getString(R.string.txtTitleNotify10m1), "A"
        ),
        NotifyContent(
            context.getString(R.string.txtContentNotify10m2),
            context.getString(R.string.txtTitleNotify10m2), "B"
        ),
        NotifyContent(
            context.getString(R.string.txtContentNotify10m3),
            context.getString(R.string.txtTitleNotify10m3), "C"
        ),
        NotifyContent(
            context.getString(R.string.txtContentNotify10m4),
            context.getString(R.string.txtTitleNotify10m4), "D"
        ),
        NotifyContent(
            context.getString(R.string.txtContentNotify10m5),
            context.getString(R.string.txtTitleNotify10m5), "E"
        ),
        NotifyContent(
            context.getString(R.string.txtContentNotify10m6),
            context.getString(R.string.txtTitleNotify10m6), "F"
        ),
    )

    @Throws(ClassNotFoundException::class)
    override fun createNotification(): NotificationCompat.Builder? {
        // Without an activity_name in the input data, no notification is built.
        val activityClassName = inputData.getString("activity_name") ?: return null
        val notifyContent = listNotify.random()
        AppLogger.logInfoWithTag(
            TAG_NAME, "Randome notify title = ${notifyContent.title}" +
                    " content = ${notifyContent.content}"
        )
        // Falls back to the default strings when the chosen variant has a null title or content.
        val title = notifyContent.title ?: context.getString(R.string.txt_title_notify_default)
        val content = notifyContent.content ?: context.getString(R.string.txt_content_notify_default)

        // Class.forName resolves the target activity at run time. It throws ClassNotFoundException
        // for an unknown name, which the method declares rather than catches.
        val intent = Intent(context, Class.forName(activityClassName)).also {
            it.action = Intent.ACTION_MAIN
            it.addCategory(Intent.CATEGORY_LAUNCHER)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            it.putExtra("notify_tracking_tag", "notify_after_10m")
            it.putExtra("notify_ntf_message", notifyContent.ntfMessage)
        }
        // The request code is the hash of the current millisecond string, so pending intents made
        // at different moments usually get distinct codes and keep their own extras.
        // FLAG_IMMUTABLE is set on Android 12 and later, where a mutability flag is required.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE,
        )
        val preferences = MainApp.instance().preferencesNew.get()
        val lastPushTime = preferences.lastPushTime10m
        // True once at least 24 hours (86,400,000 ms) have passed since lastPushTime10m. Showing
        // also needs isReloadDue() and a non-VIP user.
        val isNotOver24h = System.currentTimeMillis() - lastPushTime >= 86400000L
        if(isNotOver24h && CommonUtils.isReloadDue() && !MainApp.instance().billingManager.get().isVip()) {
            // Both timestamps are written before the builder is returned, so any run within the
            // next 24 hours takes the else branch.
            preferences.lastPushTime10m = System.currentTimeMillis()
            preferences.lastTimePushNotifyCheck = System.currentTimeMillis()
            // Tracking runs on a new IO coroutine, so the builder is returned without waiting;
            // that scope is not tied to the worker's lifetime.
            CoroutineScope(Dispatchers.IO).launch {
                MainApp.instance().eventTrackingManager.get()?.run {
                    setStartByNotify("10m")
                    logNotify(
                        NOTIFY_FROM.OFFLINE, NOTIFY_ACTION.RECEIVENTF, "10m", notifyContent.ntfMessage
                    )
                }
                MainApp.instance().tpMetricsLoggerHelper.get().setStartByNotify("10m")
            }

            return NotificationCompat.Builder(context, "tpnotification_channel_id")
                .setSmallIcon(R.drawable.ic_logo_notify)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
        } else {
            // Reached when any of the three conditions fails, although the message names only the
            // time check.
            AppLogger.logInfoWithTag("UpdateNotify", "====> cancel notify 10m by time < 24h")
        }
        return null
    }
}
