/*
 * Reschedules every alarm the repository returns, running as a WorkManager coroutine worker on the
 * IO dispatcher. Because the worker is built only from the context and parameters, it pulls the
 * repository and scheduler out of the Hilt singleton graph through its entry point. Any exception
 * in fetching or scheduling becomes a retry or failure result, chosen by the run attempt count.
 */
package com.lorbevel.best_ringtone.free2017.alarm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import alarm.AlarmScheduler

/**
 * Worker that reschedules the alarms loaded from the repository through the alarm scheduler.
 * On failure it retries until the third attempt, then fails.
 */
class RescheduleAlarmsWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    companion object {
        const val WORK_NAME = "RescheduleAlarmsWork"
    }

    /**
     * Lets this worker, which is not constructor-injected, reach the scheduler and repository
     * bindings held in the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AlarmWorkerEntryPoint {
        fun getAlarmScheduler(): AlarmScheduler
        fun getAlarmRepository(): AlarmRepository
    }

    /**
     * The try/catch is the value of the withContext block, so its result becomes the worker's
     * result while repository and scheduler calls stay off the main thread.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            AppLogger.logInfo("AlarmR1 ---> RescheduleAlarmsWorker started from WorkManager")

            val entryPoint = EntryPoints.get(applicationContext, AlarmWorkerEntryPoint::class.java)
            val repository = entryPoint.getAlarmRepository()
            val scheduler = entryPoint.getAlarmScheduler()
            
            // Fetch all alarms and reschedule
            val alarms = repository.getAllAlarms()
            
            AppLogger.logInfo("AlarmR1 ---> RescheduleAlarmsWorker rescheduling ${alarms.size} active alarms...")

            // Alarms are scheduled in list order; an exception on one skips the rest, and the
            // retry schedules the earlier ones again. An empty list still ends in success.
            alarms.forEach { alarm ->
                scheduler.schedule(alarm)
            }

            AppLogger.logInfo("AlarmR1 ---> RescheduleAlarmsWorker finished successfully")
            Result.success()
        } catch (e: Exception) {
            AppLogger.logDebug("AlarmR1 ---> RescheduleAlarmsWorker error: ${e.message}")
            // runAttemptCount starts at 0, so runs with counts 0, 1 and 2 ask for a retry and the
            // run with count 3 fails.
            if (runAttemptCount < 3) {
                Result.retry()
            } else {
                Result.failure()
            }
        }
    }
}
