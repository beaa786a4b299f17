/*
 * Builds a fixed weekly Sunday morning sale notification for non-VIP users and chains the next
 * run. createNotification opens the activity named in the input data as a launcher entry, logs
 * tracking synchronously and returns an unposted builder. It returns null when the name is
 * missing, the reload check fails or the user is VIP. scheduleNext enqueues another one-time run
 * of this class for the next Sunday at 09:00, carrying forward only the activity name and the
 * current tags.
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

class SundaySaleOffNotifyWorker(
    private var context: Context,
    workerParameters: WorkerParameters
) : BaseNotifyWorker(context, workerParameters) {

    override fun createNotification(): NotificationCompat.Builder? {
        // A missing activity name means no notification; scheduleNext copies this key so later
        // runs keep it.
        val activityName = inputData.getString("activity_name") ?: return null
        val title = context.getString(R.string.tp_sunday_saleoff_title)
        val contentTxt = context.getString(R.string.tp_sunday_saleoff_back_time_space)

        // The name must be a fully qualified activity class name, since it is resolved with
        // Class.forName.
        val mainActivity = Class.forName(activityName)
        val intent = Intent(context, mainActivity)
        // ACTION_MAIN with CATEGORY_LAUNCHER, plus CLEAR_TOP: if the activity is already in the
        // task, a tap clears the activities above it.
        intent.action = Intent.ACTION_MAIN
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("notify_tracking_tag", "notify_sunday_sale_off")
        // The time-derived request code keeps separate PendingIntents apart. FLAG_IMMUTABLE is
        // passed only from Android 12, where a mutability flag is mandatory.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toString().hashCode(),
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) 0 else PendingIntent.FLAG_IMMUTABLE
        )
        // A builder is produced only when the reload check passes for a non-VIP user; otherwise
        // the method logs and returns null.
        if (CommonUtils.isReloadDue()) {
            val billingManager = MainApp.instance().billingManager.get()
            val isPro = billingManager.isVip()
            if (!isPro) {
                val mPrefs = MainApp.instance().preferencesNew.get()
                mPrefs.lastTimePushNotifyCheck = System.currentTimeMillis()
                // Tracking runs synchronously on the worker thread before the builder is returned.
                // Because there is a single text, the message tag is always A.
                val eventTrackingManager = MainApp.instance().eventTrackingManager.get()
                eventTrackingManager?.apply {
                    setStartByNotify("sunday_saleoff")
                    logNotify(
                        NOTIFY_FROM.OFFLINE,
                        NOTIFY_ACTION.RECEIVENTF,
                        "sunday_saleoff",
                        "A"
                    )
                }
                MainApp.instance().tpMetricsLoggerHelper.get()
                    .setStartByNotify("sunday_saleoff")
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
                // The right-hand inputData is still the worker's own input, because the local
                // declared here is not in scope until after its initializer.
                val inputData = Data.Builder()
                    .putString("activity_name", inputData.getString("activity_name"))
                    .build()
                val workManager = WorkManager.getInstance(context)
                // Example: on Friday at 18:00, the next Sunday at 09:00 is 1 day 15 hours away, a
                // delay of 140400 seconds.
                val workerRequestBuilder =
                    OneTimeWorkRequest.Builder(SundaySaleOffNotifyWorker::class.java)
                        .setInitialDelay(
                            Duration.between(
                                LocalDateTime.now(),
                                nextTimeWithDefaults()
                            ).seconds,
                            TimeUnit.SECONDS
                        )
                        .setInputData(inputData)
                // Keeps the current run's tags on the next request.
                for (tag in tags) {
                    workerRequestBuilder.addTag(tag)
                }
                workManager.enqueue(workerRequestBuilder.build())
            } catch (ex: Exception) {
                // Errors are only logged; no retry is made here.
                ex.printStackTrace()
                AppLogger.logDebug("ScheduleNotify error: ${ex.message}")
            }
        }
    }

    companion object {
        private const val TAG_NAME = "SundaySaleOffNotifyWorker"

        // Next occurrence of the weekday at the given time; today only counts when
        // checkTodayIfMatch is set and that time has not passed yet.
        fun nextTimeWithDefaults(
            dayOfWeek: DayOfWeek = DayOfWeek.SUNDAY,
            hour: Int = 9, minute: Int = 0,
            checkTodayIfMatch: Boolean = false
        ): LocalDateTime {
            var nextTime = LocalDateTime.now()
            val isToday = nextTime.dayOfWeek == dayOfWeek
            nextTime = if (isToday && checkTodayIfMatch) {
                // Only the minute is checked, so 09:00:30 still counts as not passed and keeps
                // today.
                val isAfterCheckTime = nextTime.hour > hour ||
                        (nextTime.hour == hour && nextTime.minute > minute)
                if (isAfterCheckTime) {
                    LocalDate.now()
                        .with(TemporalAdjusters.next(dayOfWeek))
                        .atTime(hour, minute)
                } else {
                    LocalDate.now().atTime(hour, minute)
                }
            } else {
                // next() never returns today, so the default call on a Sunday at 10:00 targets the
                // following Sunday at 09:00, 6 days and 23 hours ahead.
                LocalDate.now()
                    .with(TemporalAdjusters.next(dayOfWeek))
                    .atTime(hour, minute)
            }

            AppLogger.logInfoWithTag(
                TAG_NAME,
                "ScheduleNotify weekly sunday SaleOff target " + nextTime.format(
                    DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss")
                )
            )
            return nextTime
        }
    }
}
