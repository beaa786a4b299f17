/*
 * Builds a weekly Sunday evening notification for non-VIP users and chains the next run.
 * createNotification takes routing extras from the notify record loaded by DefaultDataLoader and
 * picks one of six bundled Sunday texts at random. It returns an unposted builder, or null when
 * the activity name is missing, the reload check fails or the user is VIP. scheduleNext enqueues
 * another one-time run of this same class, delayed until nextTimeWithDefaults, and carries forward
 * the activity name and the current tags.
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
import app.notify.content.NotifyContent
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.DefaultDataLoader
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.concurrent.TimeUnit

class SundayNotifyWorker (
    private var context: Context,
    workerParameters: WorkerParameters
) : BaseNotifyWorker(context, workerParameters) {

    override fun createNotification(): NotificationCompat.Builder? {
        // Without the activity name there is nothing to open, so no notification is built;
        // scheduleNext copies this same key forward.
        val className = inputData.getString("activity_name") ?: return null
        val notify = DefaultDataLoader.loadNotify(context)
        var tagPage = ""
        var keyearchName = "newringtone"
        notify?.apply {
            name
            description
            // objectId is lowercased first, so the prefixes match regardless of case, and replace
            // strips every occurrence rather than only the prefix. Example: KeySearch:Pop becomes
            // keysearch:pop, which sets keyearchName to pop and leaves tagPage empty.
            objectId?.lowercase()?.apply {
                if (startsWith("moreapp:")) {
                    tagPage = replace("moreapp:", "")
                }
                if (startsWith("keysearch:")) {
                    keyearchName = replace("keysearch:", "")
                }
            }
        }
        // Picks one of the six listNotify entries; its ntfMessage goes into the intent extras and
        // into the tracking call.
        val notifyContent = listNotify.random()

        val mainActivity = Class.forName(className)
        val intent = Intent(context, mainActivity)
        intent.putExtra("openApp",tagPage)
        intent.putExtra("local_notify_action",keyearchName)
        intent.putExtra("notify_tracking_tag", "notify_sunday")
        intent.putExtra("notify_ntf_message", notifyContent.ntfMessage)
        // The request code is derived from the current time, so successive notifications normally
        // get separate PendingIntents instead of overwriting each other's extras. Android 12 and
        // later require an explicit mutability flag, so FLAG_IMMUTABLE is passed only from S up.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE
        )
        // Falls back to the first bundled Sunday strings if the chosen entry has no title or
        // content.
        val title = notifyContent.title ?: context.getString(R.string.sunday_notify_title_1)
        val contentTxt = notifyContent.content ?: context.getString(R.string.sunday_notify_content_1)
        // A builder is returned only when isReloadDue passes and the user is not VIP; every other
        // path logs and returns null.
        if (CommonUtils.isReloadDue()) {
            val billingManager = MainApp.instance().billingManager.get()
            val isPro = billingManager.isVip()
            if (!isPro) {
                val mPrefs = MainApp.instance().preferencesNew.get()
                mPrefs.lastTimePushNotifyCheck = System.currentTimeMillis()
                // Tracking is fire-and-forget on an IO coroutine, so the builder is returned
                // without waiting for it.
                CoroutineScope(Dispatchers.IO).launch {
                    MainApp.instance().eventTrackingManager.get().apply {
                        setStartByNotify("sunday")
                        logNotify(
                            NOTIFY_FROM.OFFLINE,
                            NOTIFY_ACTION.RECEIVENTF,
                            "sunday",
                            notifyContent.ntfMessage
                        )
                    }
                    MainApp.instance().tpMetricsLoggerHelper.get()
                        .setStartByNotify("sunday")
                }
                return NotificationCompat.Builder(context, "tpnotification_channel_id")
                    .setSmallIcon(R.drawable.ic_notify)
                    .setContentTitle(title)
                    .setContentText(contentTxt)
                    .setContentIntent(pendingIntent)
            }
        }
        AppLogger.logInfoWithTag(
            "UpdateNotify",
            "====> cancel notify push repeat or vip"
        )
        return null
    }

    override fun scheduleNext() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // On the right-hand side, inputData still refers to the worker's own input,
                // because the local of the same name is not in scope yet. Only activity_name is
                // carried forward.
                val inputData = Data.Builder()
                    .putString("activity_name", inputData.getString("activity_name"))
                    .build()
                val workManager = WorkManager.getInstance(context)
                // The delay is the whole seconds from now to the next Sunday at 21:00. Example: on
                // Wednesday at 10:00 the target is 4 days 11 hours away, which gives 385200
                // seconds.
                val workerRequestBuilder =
                    OneTimeWorkRequest.Builder(SundayNotifyWorker::class.java)
                        .setInitialDelay(
                            Duration.between(
                                LocalDateTime.now(),
                                nextTimeWithDefaults()
                            ).seconds,
                            TimeUnit.SECONDS
                        )
                        .setInputData(inputData)
                // Copies the current run's tags onto the new request so the chained work keeps the
                // same tags.
                for (tag in tags) {
                    workerRequestBuilder.addTag(tag)
                }
                workManager.enqueue(workerRequestBuilder.build())
            } catch (ex: Exception) {
                // Failures are only logged; this call makes no retry.
                ex.printStackTrace()
                AppLogger.logDebug("ScheduleNotify error: ${ex.message}")
            }
        }
    }

    /**
     * Six fixed entries built from the numbered Sunday strings, each with a distinct letter. The
     * list is initialised at construction, so it is ready before createNotification runs.
     */
    private val listNotify =  listOf(
        NotifyContent(
            context.getString(R.string.sunday_notify_content_1),
            context.getString(R.string.sunday_notify_title_1), "A"),
        NotifyContent(
            context.getString(R.string.sunday_notify_content_2),
            context.getString(R.string.sunday_notify_title_2), "B"),
        NotifyContent(
            context.getString(R.string.sunday_notify_content_3),
            context.getString(R.string.sunday_notify_title_3), "C"),
        NotifyContent(
            context.getString(R.string.sunday_notify_content_4),
            context.getString(R.string.sunday_notify_title_4), "D"),
        NotifyContent(
            context.getString(R.string.sunday_notify_content_5),
            context.getString(R.string.sunday_notify_title_5), "E"),
        NotifyContent(
            context.getString(R.string.sunday_notify_content_6),
            context.getString(R.string.sunday_notify_title_6), "F")
    )

    companion object {
        private const val TAG_NAME = "SundayNotifyWorker"

        // Next occurrence of the weekday at the given time; today only counts when
        // checkTodayIfMatch is set and that time has not passed yet.
        fun nextTimeWithDefaults(
            dayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
            hour: Int = 21, minute: Int = 0,
            checkTodayIfMatch: Boolean = false
        ): LocalDateTime {
            var nextTime = LocalDateTime.now()
            // Only the weekday is compared here; the time of day is checked only when
            // checkTodayIfMatch is set.
            val isToday = nextTime.dayOfWeek == dayOfWeek
            nextTime = if (isToday && checkTodayIfMatch) {
                // Seconds are ignored, so at 21:00:40 the minute equals the target and today's
                // 21:00 is still chosen.
                val isAfterCheckTime = nextTime.hour > hour ||
                        (nextTime.hour == hour && nextTime.minute > minute)
                if (isAfterCheckTime) {
                    // TemporalAdjusters.next is strictly after today, so on a Sunday this yields
                    // the following Sunday.
                    LocalDate.now()
                        .with(TemporalAdjusters.next(dayOfWeek))
                        .atTime(hour, minute)
                } else {
                    LocalDate.now().atTime(hour, minute)
                }
            } else {
                // This is the default path, used by scheduleNext. Even on a Sunday at 08:00, the
                // target is the next Sunday at 21:00, seven days and 13 hours away.
                LocalDate.now()
                    .with(TemporalAdjusters.next(dayOfWeek))
                    .atTime(hour, minute)
            }

            AppLogger.logInfoWithTag(
                TAG_NAME,
                "ScheduleNotify weekly sunday target " + nextTime.format(
                    DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
                )
            )
            return nextTime
        }
    }

}
