package com.lorbevel.best_ringtone.free2017.notification.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.futures.SettableFuture
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The weekly Saturday notification worker, run as WorkManager runs it (doWork on a worker thread's behalf). */
@RunWith(RobolectricTestRunner::class)
class WeeklyNotifyAlarmsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val tag = "weekly_test_" + UUID.randomUUID()

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The next run is queued through WorkManager, which the app's start-up normally sets up.
        if (!WorkManager.isInitialized()) WorkManager.initialize(app, Configuration.Builder().build())
    }

    private fun runSaturdayWorker(): ListenableWorker.Result {
        val done = { SettableFuture.create<Void?>().apply { set(null) } }
        val params = WorkerParameters(
            UUID.randomUUID(),
            Data.Builder().putString("activity_name", MainActivity::class.java.name).build(),
            listOf(tag), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerImpl.getInstance(app).workTaskExecutor,
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() }
        )
        return SaturdayNotifyWorker(app, params).doWork()
    }

    @Test
    fun saturdayNotificationOpensTheAppOncePerWindowAndQueuesNextWeek() {
        assertEquals(ListenableWorker.Result.success(), runSaturdayWorker())

        val posted = shadowOf(notificationManager).allNotifications.single()
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("notify_friday", opened.getStringExtra("notify_tracking_tag"))
        assertEquals("newringtone", opened.getStringExtra("local_notify_action"))

        // The next Saturday's run is queued with the same tags, for later.
        val deadline = System.currentTimeMillis() + 10_000
        var queued: List<WorkInfo> = emptyList()
        while (queued.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            queued = WorkManager.getInstance(app).getWorkInfosByTag(tag).get()
        }
        assertEquals(WorkInfo.State.ENQUEUED, queued.single().state)
        assertTrue(queued.single().nextScheduleTimeMillis > System.currentTimeMillis() + 60 * 60 * 1000L)

        // A second run within five minutes of the last one posts nothing.
        assertEquals(ListenableWorker.Result.failure(), runSaturdayWorker())
        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
    }
}
