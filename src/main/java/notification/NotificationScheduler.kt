/*
 * Schedules notification reminders through WorkManager. Each public entry point starts its own IO
 * coroutine and checks a device gate and the onNotify preference. It then cancels matching pending
 * work by tag and enqueues a one-time request whose initial delay is the gap between now and a
 * target time that a worker class supplies. The open-app, Saturday, Sunday and Sunday sale
 * reminders go through scheduleNotify, which picks a builder for each worker class and shares the
 * freeringtone and 1.0.2 tags among them. The 10-minute, 30-minute and remind-by-vip reminders use
 * enqueueUniqueWork with REPLACE under fixed names. Because every method launches separately, two
 * calls made one after another are not ordered against each other.
 */
package notification

import android.app.Activity
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.await
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.notification.worker.BaseNotifyWorker
import com.lorbevel.best_ringtone.free2017.notification.worker.NotifyAfter10mWorker
import com.lorbevel.best_ringtone.free2017.notification.worker.NotifyAfter30mWorker
import com.lorbevel.best_ringtone.free2017.notification.worker.NotifyRemindByVipWorker
import com.lorbevel.best_ringtone.free2017.notification.worker.RemindOpenAppNotifyWorker
import com.lorbevel.best_ringtone.free2017.notification.worker.SaturdayNotifyWorker
import com.lorbevel.best_ringtone.free2017.notification.worker.SundayNotifyWorker
import com.lorbevel.best_ringtone.free2017.notification.worker.SundaySaleOffNotifyWorker
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timing.NotifyTimeAdjuster

/**
 * Schedules and cancels notification workers via WorkManager.
 * All WorkManager calls run on a fresh IO-bound CoroutineScope.
 */
object NotificationScheduler {

    private const val TAG = "NotificationScheduler"
    /**
     * This tag is on every batch reminder and also on the 10- and 30-minute requests, so
     * cancelling by it removes those too. The remind-by-vip request does not carry it.
     */
    private const val BATCH_NOTIFY_TAGS_PREFIX = "freeringtone"

    /**
     * Rebuilds the four batch reminders. With onNotify off it only clears batch work. Otherwise it
     * waits until all batch-tagged work is cancelled, removes any still-enqueued batch work
     * without the 1.0.2 tag, and calls scheduleNotify once per worker class. This coroutine does
     * not wait for those four calls, and they can finish in any order.
     */
    @JvmStatic
    fun scheduleNotifyWhenOpenApp(context: Context, activityClass: Class<out Activity>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                if (!MainApp.INSTANCE.preferencesNew.get().onNotify) {
                    // clearNotifyWorkers launches its own coroutine, so this return happens before
                    // that cancel completes.
                    clearNotifyWorkers(context)
                    return@launch
                }
                // The cancel result is awaited, so the cancellation is recorded before the query
                // below reads the enqueued state.
                WorkManager.getInstance(context).cancelAllWorkByTag(BATCH_NOTIFY_TAGS_PREFIX).result.await()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify scheduleNotifyWhenOpenApp")
                val workManager = WorkManager.getInstance(context)
                val query = WorkQuery.Builder.fromTags(listOf(BATCH_NOTIFY_TAGS_PREFIX))
                    .addStates(listOf(WorkInfo.State.ENQUEUED))
                    .build()
                val workInfos = workManager.getWorkInfos(query).await()
                // Requests from scheduleNotify carry 1.0.2. Any enqueued batch work without that
                // marker is cancelled one by one, and each cancel is awaited before the next.
                workInfos.forEach {
                    AppLogger.logInfoWithTag(TAG, "ScheduleNotify running: ${it.tags}")
                    if (!it.tags.contains("1.0.2")) {
                        workManager.cancelWorkById(it.id).result.await()
                        AppLogger.logInfoWithTag(TAG, "ScheduleNotify cancelled ${it.tags}")
                    }
                }
                // Each scheduleNotify call starts a separate coroutine, so the order of these four
                // lines does not fix the order in which they enqueue.
                scheduleNotify(context, activityClass, RemindOpenAppNotifyWorker::class.java)
                scheduleNotify(context, activityClass, SaturdayNotifyWorker::class.java)
                scheduleNotify(context, activityClass, SundayNotifyWorker::class.java)
                scheduleNotify(context, activityClass, SundaySaleOffNotifyWorker::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Clears the pending 10-minute reminder and, only when clear is true, enqueues a new one under
     * the unique name notify_after_10m. When clear is false the call ends with nothing pending
     * under that tag. When NotifyAfter10mWorker.getNotifyTarget() returns null, nothing is
     * enqueued either.
     */
    @JvmStatic
    fun scheduleNotify10mAfterUsingApp(
        context: Context,
        activityClass: Class<out Activity>,
        clear: Boolean
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                if (!MainApp.INSTANCE.preferencesNew.get().onNotify) {
                    // With onNotify off, the cancel is issued without waiting for its result and
                    // the coroutine ends.
                    WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_10m")
                    return@launch
                }
                WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_10m").result.await()
                val workManager = WorkManager.getInstance(context)
                val workQuery = WorkQuery.Builder.fromTags(listOf("notify_after_10m"))
                    .addStates(listOf(WorkInfo.State.ENQUEUED))
                    .build()
                val workInfos = workManager.getWorkInfos(workQuery).await()
                // This runs after the awaited cancel above. It issues another cancel for each
                // entry the query still reports as enqueued, and an empty result skips it.
                workInfos.forEach {
                    if (it.tags.contains("notify_after_10m")) {
                        AppLogger.logInfoWithTag(TAG, "cancel ScheduleNotify NotifyAfter10m already enqueued ${it.tags}")
                        WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_10m")
                    }
                }
                if (!clear) return@launch
                val worker = buildNotifyAfter10m(activityClass) ?: return@launch
                // REPLACE cancels any pending unique work with this name and swaps in the new
                // request.
                val operation = workManager.enqueueUniqueWork(
                    "notify_after_10m",
                    ExistingWorkPolicy.REPLACE,
                    worker
                )
                operation.result.await()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify scheduled NotifyAfter10mWorker")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Cancels 10-minute reminders only when the query finds at least one enqueued match, and it
     * issues one cancel per match, so two entries give two identical calls. Unlike
     * clearNotify10mWorkers, it applies no device gate.
     */
    @JvmStatic
    fun cancelNotify10mAfterUsingApp(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val workManager = WorkManager.getInstance(context)
            val workQuery = WorkQuery.Builder.fromTags(listOf("notify_after_10m"))
                .addStates(listOf(WorkInfo.State.ENQUEUED))
                .build()
            val workInfos = workManager.getWorkInfos(workQuery).await()
            workInfos.forEach {
                if (it.tags.contains("notify_after_10m")) {
                    AppLogger.logInfoWithTag(TAG, "cancel ScheduleNotify NotifyAfter10m already enqueued ${it.tags}")
                    WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_10m")
                }
            }
        }
    }

    /**
     * Cancels by the 10-minute tag whatever onNotify holds, and is skipped only under the device
     * gate.
     */
    @JvmStatic
    fun clearNotify10mWorkers(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_10m")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Works like scheduleNotify10mAfterUsingApp without the clear flag. Every call that passes
     * both gates enqueues a fresh request, unless NotifyAfter30mWorker.getNotifyTarget() returns
     * null.
     */
    @JvmStatic
    fun scheduleNotify30mAfterUsingApp(context: Context, activityClass: Class<out Activity>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                if (!MainApp.INSTANCE.preferencesNew.get().onNotify) {
                    WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_30m")
                    return@launch
                }
                WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_30m").result.await()
                val workManager = WorkManager.getInstance(context)
                val workQuery = WorkQuery.Builder.fromTags(listOf("notify_after_30m"))
                    .addStates(listOf(WorkInfo.State.ENQUEUED))
                    .build()
                val workInfos = workManager.getWorkInfos(workQuery).await()
                workInfos.forEach {
                    if (it.tags.contains("notify_after_30m")) {
                        AppLogger.logInfoWithTag(TAG, "cancel ScheduleNotify NotifyAfter30m already enqueued ${it.tags}")
                        WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_30m")
                    }
                }
                val worker = buildNotifyAfter30m(activityClass) ?: return@launch
                val operation = workManager.enqueueUniqueWork(
                    "notify_after_30m",
                    ExistingWorkPolicy.REPLACE,
                    worker
                )
                operation.result.await()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify scheduled NotifyAfter30mWorker")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Works like cancelNotify10mAfterUsingApp for the notify_after_30m tag: it applies no device
     * gate and cancels only when an enqueued match exists.
     */
    @JvmStatic
    fun cancelNotify30mAfterUsingApp(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val workManager = WorkManager.getInstance(context)
            val workQuery = WorkQuery.Builder.fromTags(listOf("notify_after_30m"))
                .addStates(listOf(WorkInfo.State.ENQUEUED))
                .build()
            val workInfos = workManager.getWorkInfos(workQuery).await()
            workInfos.forEach {
                if (it.tags.contains("notify_after_30m")) {
                    AppLogger.logInfoWithTag(TAG, "cancel ScheduleNotify NotifyAfter30m already enqueued ${it.tags}")
                    WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_30m")
                }
            }
        }
    }

    /**
     * Cancels by the 30-minute tag whatever onNotify holds, and is skipped only under the device
     * gate.
     */
    @JvmStatic
    fun clearNotify30mWorkers(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                WorkManager.getInstance(context).cancelAllWorkByTag("notify_after_30m")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Re-enqueues the remind-by-vip request under its unique name. The tag cancels here are not
     * awaited, and REPLACE on the unique name removes any pending copy anyway. This request lacks
     * the batch tag, so clearNotifyWorkers and scheduleNotifyWhenOpenApp leave it in place.
     */
    @JvmStatic
    fun scheduleNotifyRemindByVip(context: Context, activityClass: Class<out Activity>) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                if (!MainApp.INSTANCE.preferencesNew.get().onNotify) {
                    WorkManager.getInstance(context).cancelAllWorkByTag("notify_remind_by_vip")
                    return@launch
                }
                // cancel previous remind-by-vip work before re-enqueuing
                val workManager = WorkManager.getInstance(context)
                val workQuery = WorkQuery.Builder.fromTags(listOf("notify_remind_by_vip"))
                    .addStates(listOf(WorkInfo.State.ENQUEUED))
                    .build()
                // The query already filters by tag, so every returned entry triggers a cancel
                // without a further tag check.
                val workInfos = workManager.getWorkInfos(workQuery).await()
                workInfos.forEach {
                    AppLogger.logInfoWithTag(TAG, "cancel ScheduleNotify Notify Remind ByVip After2day already enqueued ${it.tags}")
                    WorkManager.getInstance(context).cancelAllWorkByTag("notify_remind_by_vip")
                }
                // buildRemindByVip has no null path, so this step always yields a request to
                // enqueue.
                val remindWorker = buildRemindByVip(activityClass)
                val operation = workManager.enqueueUniqueWork(
                    "notify_remind_by_vip",
                    ExistingWorkPolicy.REPLACE,
                    remindWorker
                )
                operation.result.await()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify scheduled Notify Remind ByVip After2day ringtone ")
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Clears all work under the batch tag through clearNotifyWorkers, which includes the 10- and
     * 30-minute requests, not only the open-app reminder. The device gate is checked here and
     * again inside that call.
     */
    @JvmStatic
    fun cancelNotifyRemindOpenApp(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                clearNotifyWorkers(context)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Builds a finished request whose delay is the gap in whole seconds from now to
     * NotifyRemindByVipWorker.nextScheduleTime(). It carries the fixed notify_remind_by_vip tag
     * and a time# tag, but no batch tag.
     */
    @JvmStatic
    fun buildRemindByVip(activityClass: Class<out Activity>): OneTimeWorkRequest {
        // Stores the activity's Class.name under activity_name. Every builder in this object
        // passes the same key.
        val inputData = Data.Builder()
            .putString("activity_name", activityClass.name)
            .build()
        val nextTime = NotifyRemindByVipWorker.nextScheduleTime()
        // Duration.seconds drops any fractional part, so a gap of 3600.9 s becomes a 3600 s
        // initial delay.
        return OneTimeWorkRequestBuilder<NotifyRemindByVipWorker>()
            .setInitialDelay(
                java.time.Duration.between(LocalDateTime.now(), nextTime).seconds,
                TimeUnit.SECONDS
            )
            .addTag("notify_remind_by_vip")
            .addTag(nextTime.format(DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm")))
            .setInputData(inputData)
            .build()
    }

    /**
     * Counts enqueued batch-tagged work and cancels all of it once the count reaches 80. At 79
     * nothing happens, and at 80 or more everything under the batch tag goes, including 10- and
     * 30-minute requests. The cancel is not awaited.
     */
    private suspend fun checkJobEnqueued(context: Context) {
        val manager = WorkManager.getInstance(context)
        val workInfos = manager.getWorkInfos(
            WorkQuery.Builder.fromTags(listOf(BATCH_NOTIFY_TAGS_PREFIX))
                .addStates(listOf(WorkInfo.State.ENQUEUED))
                .build()
        ).await()
        // too many queued batch workers: drop them all
        if (workInfos != null && workInfos.size >= 80) {
            manager.cancelAllWorkByTag(BATCH_NOTIFY_TAGS_PREFIX)
        }
    }

    /**
     * Sets the target to now plus newIntervals[0] days, passed through NotifyTimeAdjuster.adjust,
     * and measures the delay from that same captured now. At 10:00 with intervals {1, 1}, the
     * unadjusted target is 10:00 the next day, a delay of 86400 s before any adjustment.
     * newIntervals needs at least one element. The method returns a builder so scheduleNotify can
     * add tags before building.
     */
    private fun buildRemindOpenApp(
        activityClass: Class<out Activity>,
        newIntervals: LongArray
    ): OneTimeWorkRequest.Builder {
        val now = LocalDateTime.now()
        var nextTime = now.plusDays(newIntervals[0])
        nextTime = NotifyTimeAdjuster.adjust(nextTime)
        AppLogger.logInfo(
            "ScheduleNotify RemindOpenApp already enqueued ${
                nextTime.format(DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm"))
            }"
        )
        // The worker gets the full interval array with index 0, not just the first interval used
        // for this delay.
        val inputData = Data.Builder()
            .putString("activity_name", activityClass.name)
            .putLongArray("intervals", newIntervals)
            .putInt("interval_index", 0)
            .build()
        val builder = OneTimeWorkRequestBuilder<RemindOpenAppNotifyWorker>()
            .setInitialDelay(
                java.time.Duration.between(now, nextTime).seconds,
                TimeUnit.SECONDS
            )
        // The pattern gives "time#", then the day, month and year, then 24-hour time, so a target
        // at 9:05 pm ends in 21:05.
        val timeTag = nextTime.format(DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm"))
        builder.addTag(timeTag)
            .addTag(BATCH_NOTIFY_TAGS_PREFIX)
            .setInputData(inputData)
        return builder
    }

    /**
     * Returns a builder with a time tag and the batch tag, and scheduleNotify adds 1.0.2 and
     * builds it. The delay is measured from a fresh now read after nextScheduleTime returns.
     */
    private fun buildSaturdayNotify(activityClass: Class<out Activity>): OneTimeWorkRequest.Builder {
        val inputData = Data.Builder()
            .putString("activity_name", activityClass.name)
            .build()
        // Today counts in all three weekend builders (includeWeekend here, checkTodayIfMatch in
        // the Sunday ones), which are only reached from scheduleNotify.
        val nextTime = SaturdayNotifyWorker.nextScheduleTime(includeWeekend = true)
        val builder = OneTimeWorkRequestBuilder<SaturdayNotifyWorker>()
            .setInitialDelay(
                java.time.Duration.between(LocalDateTime.now(), nextTime).seconds,
                TimeUnit.SECONDS
            )
        val timeTag = nextTime.format(DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm"))
        builder.addTag(timeTag)
            .addTag(BATCH_NOTIFY_TAGS_PREFIX)
            .setInputData(inputData)
        return builder
    }

    /**
     * Follows the Saturday builder. SundayNotifyWorker.nextTimeWithDefaults supplies the target
     * and the delay is measured from a fresh now.
     */
    private fun buildSundayNotify(activityClass: Class<out Activity>): OneTimeWorkRequest.Builder {
        val inputData = Data.Builder()
            .putString("activity_name", activityClass.name)
            .build()
        val nextTime = SundayNotifyWorker.nextTimeWithDefaults(checkTodayIfMatch = true)
        val builder = OneTimeWorkRequestBuilder<SundayNotifyWorker>()
            .setInitialDelay(
                java.time.Duration.between(LocalDateTime.now(), nextTime).seconds,
                TimeUnit.SECONDS
            )
        val timeTag = nextTime.format(DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm"))
        builder.addTag(timeTag)
            .addTag(BATCH_NOTIFY_TAGS_PREFIX)
            .setInputData(inputData)
        return builder
    }

    /**
     * Follows the Sunday builder, taking its target from
     * SundaySaleOffNotifyWorker.nextTimeWithDefaults.
     */
    private fun buildSundaySaleOffNotify(activityClass: Class<out Activity>): OneTimeWorkRequest.Builder {
        val inputData = Data.Builder()
            .putString("activity_name", activityClass.name)
            .build()
        val nextTime = SundaySaleOffNotifyWorker.nextTimeWithDefaults(checkTodayIfMatch = true)
        val builder = OneTimeWorkRequestBuilder<SundaySaleOffNotifyWorker>()
            .setInitialDelay(
                java.time.Duration.between(LocalDateTime.now(), nextTime).seconds,
                TimeUnit.SECONDS
            )
        val timeTag = nextTime.format(DateTimeFormatter.ofPattern("'time#'dd-MM-yyyy HH:mm"))
        builder.addTag(timeTag)
            .addTag(BATCH_NOTIFY_TAGS_PREFIX)
            .setInputData(inputData)
        return builder
    }

    /**
     * Chooses a builder by worker class. WorkManager tags each request with its worker class name,
     * so querying and cancelling by notifyWorkClass.name reaches only that class's work. Each
     * weekend class returns early when one of its requests is already enqueued. The open-app
     * reminder is rebuilt on every call. For any other class the builder is null, and pending work
     * of that class is still cancelled while nothing new is enqueued.
     */
    @JvmStatic
    fun <T : BaseNotifyWorker> scheduleNotify(
        context: Context,
        activityClass: Class<out Activity>,
        notifyWorkClass: Class<T>
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            if (CommonUtils.isAndroid14Oppo()) return@launch
            AppLogger.logInfoWithTag(TAG, "ScheduleNotify scheduling $notifyWorkClass")
            val workManager = WorkManager.getInstance(context)
            val builder: OneTimeWorkRequest.Builder? = when (notifyWorkClass) {
                RemindOpenAppNotifyWorker::class.java ->
                    buildRemindOpenApp(activityClass, longArrayOf(1L, 1L))
                SaturdayNotifyWorker::class.java -> {
                    val query = WorkQuery.Builder.fromTags(listOf(notifyWorkClass.name))
                        .addStates(listOf(WorkInfo.State.ENQUEUED))
                        .build()
                    val workInfos = workManager.getWorkInfos(query).await()
                    // Every returned entry has the class-name tag, because the query filters by
                    // it. The first match ends the coroutine before checkJobEnqueued or any cancel
                    // runs, so the existing request stays untouched.
                    workInfos.forEach {
                        if (it.tags.contains(notifyWorkClass.name)) {
                            AppLogger.logInfoWithTag(TAG, "ScheduleNotify SATURDAY already enqueued ${it.tags}")
                            return@launch
                        }
                    }
                    buildSaturdayNotify(activityClass)
                }
                SundayNotifyWorker::class.java -> {
                    val query = WorkQuery.Builder.fromTags(listOf(notifyWorkClass.name))
                        .addStates(listOf(WorkInfo.State.ENQUEUED))
                        .build()
                    val workInfos = workManager.getWorkInfos(query).await()
                    workInfos.forEach {
                        if (it.tags.contains(notifyWorkClass.name)) {
                            AppLogger.logInfoWithTag(TAG, "ScheduleNotify SUNDAY already enqueued ${it.tags}")
                            return@launch
                        }
                    }
                    buildSundayNotify(activityClass)
                }
                SundaySaleOffNotifyWorker::class.java -> {
                    val query = WorkQuery.Builder.fromTags(listOf(notifyWorkClass.name))
                        .addStates(listOf(WorkInfo.State.ENQUEUED))
                        .build()
                    val workInfos = workManager.getWorkInfos(query).await()
                    workInfos.forEach {
                        if (it.tags.contains(notifyWorkClass.name)) {
                            AppLogger.logInfoWithTag(TAG, "ScheduleNotify SUNDAY SaleOff already enqueued ${it.tags}")
                            return@launch
                        }
                    }
                    buildSundaySaleOffNotify(activityClass)
                }
                else -> null
            }
            // This runs before the class-specific cancel. With 80 or more enqueued batch works,
            // all of them are dropped, including other classes' reminders.
            checkJobEnqueued(context)
            // The cancel is awaited, so any older request of this class is cancelled before the
            // new one is enqueued.
            workManager.cancelAllWorkByTag(notifyWorkClass.name).result.await()
            if (builder == null) return@launch
            // scheduleNotifyWhenOpenApp keeps requests that carry the 1.0.2 tag. Tags form a set,
            // so adding the batch tag a second time has no further effect.
            workManager.enqueue(
                builder.addTag("1.0.2")
                    .addTag(BATCH_NOTIFY_TAGS_PREFIX)
                    .build()
            ).result.await()
            AppLogger.logInfoWithTag(TAG, "ScheduleNotify scheduled $notifyWorkClass")
        }
    }

    /**
     * Cancel all enqueued workers carrying the shared notification tag.
     */
    @JvmStatic
    fun clearNotifyWorkers(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                if (CommonUtils.isAndroid14Oppo()) return@launch
                // The cancel is issued without waiting, and it also removes the 10- and 30-minute
                // requests because they carry this tag.
                WorkManager.getInstance(context).cancelAllWorkByTag(BATCH_NOTIFY_TAGS_PREFIX)
            } catch (e: Exception) {
                e.printStackTrace()
                AppLogger.logInfoWithTag(TAG, "ScheduleNotify error: ${e.message}")
            }
        }
    }

    /**
     * Returns null when NotifyAfter10mWorker.getNotifyTarget() gives no target, and the caller
     * then skips enqueueing. It returns a finished request because enqueueUniqueWork takes built
     * work. It adds no time# tag.
     */
    private fun buildNotifyAfter10m(activityClass: Class<out Activity>): OneTimeWorkRequest? {
        val inputData = Data.Builder()
            .putString("activity_name", activityClass.name)
            .build()
        val nextTime = NotifyAfter10mWorker.getNotifyTarget() ?: return null
        return OneTimeWorkRequestBuilder<NotifyAfter10mWorker>()
            .setInitialDelay(
                java.time.Duration.between(LocalDateTime.now(), nextTime).seconds,
                TimeUnit.SECONDS
            )
            .addTag("notify_after_10m")
            .addTag(BATCH_NOTIFY_TAGS_PREFIX)
            .setInputData(inputData)
            .build()
    }

    /**
     * Matches buildNotifyAfter10m but uses the NotifyAfter30mWorker target and the
     * notify_after_30m tag, so null again means nothing is enqueued.
     */
    private fun buildNotifyAfter30m(activityClass: Class<out Activity>): OneTimeWorkRequest? {
        val inputData = Data.Builder()
            .putString("activity_name", activityClass.name)
            .build()
        val nextTime = NotifyAfter30mWorker.getNotifyTarget() ?: return null
        return OneTimeWorkRequestBuilder<NotifyAfter30mWorker>()
            .setInitialDelay(
                java.time.Duration.between(LocalDateTime.now(), nextTime).seconds,
                TimeUnit.SECONDS
            )
            .addTag("notify_after_30m")
            .addTag(BATCH_NOTIFY_TAGS_PREFIX)
            .setInputData(inputData)
            .build()
    }
}
