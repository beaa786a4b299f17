/*
 * Builds a weekly local notification and re-enqueues the same worker for the following Saturday
 * morning. createNotification reads the activity class name from the worker's input data and picks
 * one random message from listNotify. It wraps an intent to that activity in a PendingIntent and
 * returns a builder only when a reload is due and the user is not VIP; otherwise it returns null.
 * scheduleNext carries the activity name and tags into a new one-time request, and
 * nextScheduleTime supplies its start time.
 */
package com.lorbevel.best_ringtone.free2017.notification.worker

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.DefaultDataLoader
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.notify.content.NotifyContent
import app.prefs.RingtonePreferences

class SaturdayNotifyWorker(private var context: Context, workerParameters: WorkerParameters) :
    BaseNotifyWorker(context, workerParameters) {

    /**
     * The six candidates are resolved from string resources when the worker is constructed, so
     * they follow the locale at that moment. createNotification draws one uniformly with random().
     */
    private val listNotify: List<NotifyContent> = listOf(
        NotifyContent(
            context.getString(R.string.text_notify_a_content),
            context.getString(R.string.text_notify_a),
            "A"
        ),
        NotifyContent(
            context.getString(R.string.text_notify_b_content),
            context.getString(R.string.text_notify_b),
            "B"
        ),
        NotifyContent(
            context.getString(R.string.text_notify_c_content),
            context.getString(R.string.text_notify_c),
            "C"
        ),
        NotifyContent(
            context.getString(R.string.text_notify_d_content),
            context.getString(R.string.text_notify_d),
            "D"
        ),
        NotifyContent(
            context.getString(R.string.text_notify_e_content),
            context.getString(R.string.text_notify_e),
            "E"
        ),
        NotifyContent(
            context.getString(R.string.text_notify_f_content),
            context.getString(R.string.text_notify_f),
            "F"
        ),
    )

    /**
     * Class.forName throws this when the activity_name input is not a loadable class name.
     */
    @Throws(ClassNotFoundException::class)
    override fun createNotification(): NotificationCompat.Builder? {
        // Retrieve input data
        val activityName = this.inputData.getString("activity_name")
        // Without a target activity there is nothing for the tap to open, so no notification is
        // built.
        if (activityName == null) return null

        val notifyValue = DefaultDataLoader.loadNotify(context)
        var moreAppKey = ""
        var searchKey = "newringtone"
        if (notifyValue != null) {
            val name = notifyValue.name
            val description = notifyValue.description
            if (notifyValue.objectId != null) {
                // The prefix is matched case-insensitively, but the whole objectId is lowercased
                // before stripping. "MoreApp:Foo" therefore yields the key "foo", and replace
                // removes every occurrence of the prefix, not only the leading one.
                if (notifyValue.objectId!!.lowercase(Locale.ROOT).startsWith("moreapp:")) {
                    moreAppKey =
                        notifyValue.objectId!!.lowercase(Locale.ROOT).replace("moreapp:", "")
                }
                // This check runs independently of the moreapp one. searchKey keeps "newringtone"
                // unless the id starts with this prefix.
                if (notifyValue.objectId!!.lowercase(Locale.ROOT).startsWith("keysearch:")) {
                    searchKey =
                        notifyValue.objectId!!.lowercase(Locale.ROOT).replace("keysearch:", "")
                }
            }
        }
        val notifyContent = listNotify.random()


        // Create intent to open the activity
        val intentFirst = Intent(context, Class.forName(activityName)).apply {
            putExtra("openApp", moreAppKey)
            putExtra("local_notify_action", searchKey)
            putExtra("notify_tracking_tag", "notify_friday")
            putExtra("notify_ntf_message", notifyContent.ntfMessage)
        }

        // A request code taken from the hash of the current millis string gives each notification
        // its own PendingIntent, so an earlier one with other extras is not reused. Android 12 and
        // later require a mutability flag, so FLAG_IMMUTABLE is set there and 0 below.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intentFirst,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE
        )

        // The weekend strings are used when the chosen entry has no title or content.
        val title: String = notifyContent.title ?: context.getString(R.string.weekend_notify_title)
        val content: String =
            notifyContent.content ?: context.getString(R.string.weekend_notify_content_default)

        // A notification is produced only when both gates pass: a reload is due and the user is
        // not VIP. Every other path falls through to the null return below.
        if (CommonUtils.isReloadDue()) {
            val isVip: Boolean = MainApp.instance().billingManager.get().isVip()
            if (!isVip) {
                val preferencesNew: RingtonePreferences =
                    MainApp.instance().preferencesNew.get()
                // The time of this check is stored in preferences before the notification is
                // returned.
                preferencesNew.lastTimePushNotifyCheck = System.currentTimeMillis()
                // Tracking runs fire-and-forget on a new IO scope that is not tied to the worker.
                // The builder is returned without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    MainApp.instance().eventTrackingManager.get()?.let { tracker ->
                        tracker.setStartByNotify("saturday")
                        tracker.logNotify(
                            NOTIFY_FROM.OFFLINE,
                            NOTIFY_ACTION.RECEIVENTF,
                            "saturday",
                            notifyContent.ntfMessage
                        )
                    }
                    // This sits outside the let, so it runs even when the event tracker is null.
                    MainApp.instance().tpMetricsLoggerHelper.get().setStartByNotify("saturday")
                }

                // Build notification
                val notificationBuilder: NotificationCompat.Builder =
                    NotificationCompat.Builder(context, "tpnotification_channel_id")
                        .setSmallIcon(R.drawable.ic_logo_app)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(pendingIntent)
                return notificationBuilder
            }
        }
        // The same log line covers both the not-due case and the VIP case.
        AppLogger.logInfoWithTag("UpdateNotify", "====> cancel notify push repeat or vip")
        return null
    }

    override fun scheduleNext() {
        // Any failure is caught and only logged, so in that case no next run is enqueued.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Carry the activity name over to the next run
                val inputData = Data.Builder().putString(
                    "activity_name",
                    this@SaturdayNotifyWorker.inputData.getString("activity_name")
                ).build()
                // Enqueue a new OneTimeWorkRequest for the next Saturday
                val workManager = WorkManager.getInstance(context)
                workManager.enqueue(
                    OneTimeWorkRequest.Builder(SaturdayNotifyWorker::class.java)
                        .setInitialDelay(
                            LocalDateTime.now().let {
                                // With the defaults (Saturday 09:00, includeWeekend false), this
                                // is always the next Saturday strictly after today. For example, a
                                // run on Friday at 10:00 targets Saturday at 09:00, a delay of
                                // 82800 s. A run on Saturday at 08:00 targets the Saturday a week
                                // later.
                                val target = nextScheduleTime()
                                val duration = Duration.between(it, target)
                                // Only whole seconds are kept; any fractional part is dropped.
                                duration.seconds
                            },
                            TimeUnit.SECONDS
                        )
                        .setInputData(inputData)  // Pass the same input data
                        .apply {
                            // Copying the tags lets each run in the chain be found or cancelled by
                            // the same tags as the current one.
                            this@SaturdayNotifyWorker.tags.forEach { addTag(it) }  // Copy tags
                        }
                        .build()
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
                AppLogger.logDebug("SaturdayNotifyWorker Error scheduleNext: ${ex.message}")
            }
        }
    }


    companion object {
        private const val TAG_NAME = "SaturdayNotifyWorker"

        // When today is already the target day and includeWeekend is set, today's time is used unless it has passed
        fun nextScheduleTime(
            dayOfWeek: DayOfWeek = DayOfWeek.SATURDAY,
            hourOfDay: Int = 9,
            minuteOfHour: Int = 0,
            includeWeekend: Boolean = false
        ): LocalDateTime {
            val nowTime = LocalDateTime.now()
            // On the target day with includeWeekend set, the time counts as passed only if the
            // hour is later, or the hour is equal and the minute is later. So at 09:00:40 with a
            // 09:00 target, today's 09:00 is still returned, while 09:01 moves the target to next
            // week.
            val targetTime = if (nowTime.dayOfWeek == dayOfWeek && includeWeekend) {
                if (nowTime.hour > hourOfDay || (nowTime.hour == hourOfDay && nowTime.minute > minuteOfHour)) {
                    LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(
                        hourOfDay,
                        minuteOfHour
                    )
                } else {
                    LocalDate.now().atTime(hourOfDay, minuteOfHour)
                }
            } else {
                // TemporalAdjusters.next is strictly after today. On the target day without
                // includeWeekend, the result is therefore seven days ahead.
                LocalDate.now().with(TemporalAdjusters.next(dayOfWeek)).atTime(
                    hourOfDay,
                    minuteOfHour
                )
            }
            // The chosen target is logged as day-month-year with a 24-hour time.
            AppLogger.logInfoWithTag(
                "SaturdayNotifyWorker",
                "ScheduleNotify weekly saturday target ${
                    targetTime.format(
                        DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
                    )
                }"
            )
            return targetTime
        }
    }
}
