package com.lorbevel.best_ringtone.free2017.notification.worker

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The weekly Saturday notification worker, run by WorkManager on the calling thread. */
@RunWith(RobolectricTestRunner::class)
class WeeklyNotifyAlarmsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WorkManager.initialize(
            app,
            Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor())
                .setTaskExecutor(Executors.newSingleThreadExecutor()).build()
        )
        workManager = WorkManager.getInstance(app)
    }

    /** WorkManager reports completion through the main thread, which the test thread idles. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    private fun runSaturdayWorker() {
        val request = OneTimeWorkRequest.Builder(SaturdayNotifyWorker::class.java)
            .setInputData(Data.Builder().putString("activity_name", MainActivity::class.java.name).build())
            .addTag("weekly_test")
            .build()
        workManager.enqueue(request).result.get()
        val deadline = System.currentTimeMillis() + 5_000
        while (workManager.getWorkInfoById(request.id).get()?.state?.isFinished != true &&
            System.currentTimeMillis() < deadline) idle()
    }

    @Test
    fun saturdayNotificationOpensTheAppOncePerWindowAndQueuesNextWeek() {
        runSaturdayWorker()

        val posted = shadowOf(notificationManager).allNotifications.single()
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("notify_friday", opened.getStringExtra("notify_tracking_tag"))
        assertEquals("newringtone", opened.getStringExtra("local_notify_action"))

        // The next Saturday's run is queued with the same input and tag.
        val deadline = System.currentTimeMillis() + 5_000
        var queued: List<WorkInfo> = emptyList()
        while (queued.isEmpty() && System.currentTimeMillis() < deadline) {
            queued = workManager.getWorkInfosByTag("weekly_test").get().filter { it.state == WorkInfo.State.ENQUEUED }
            idle()
        }
        assertEquals(1, queued.size)

        // A second run within five minutes of the last one posts nothing.
        runSaturdayWorker()
        assertEquals(1, shadowOf(notificationManager).allNotifications.size)
    }
}
