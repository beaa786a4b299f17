package com.lorbevel.best_ringtone.free2017.notification.worker

import android.Manifest
import android.app.NotificationManager
import android.os.Looper
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.ENQUEUED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.fenviren.model.Event
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RingServer

/**
 * The reminder workers as WorkManager runs them: queued as NotificationScheduler queues them (later,
 * to open SplashActivity, what the app hands it), run when work-testing's driver lets the delay pass.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderWorkersRemindersTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private val prefs get() = MainApp.instance().preferencesNew.get()
    private val driver get() = WorkManagerTestInitHelper.getTestDriver(app)!!
    private lateinit var workManager: WorkManager

    @Before
    fun setUp() {
        AppHost.install()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        workManager = WorkManager.getInstance(app)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("ringtone.server")
    }

    /** Queues [worker] an hour ahead, lets the hour pass; the state the run ends in. */
    private fun run(worker: Class<out BaseNotifyWorker>): WorkInfo.State {
        notifications.cancelAll()
        val data = Data.Builder().putString(BaseNotifyWorker.KEY_ACTIVITY_NAME, SplashActivity::class.java.name)
            .putLongArray("intervals", longArrayOf(1, 1)).build()
        val request = OneTimeWorkRequest.Builder(worker).setInitialDelay(1, TimeUnit.HOURS).setInputData(data).addTag(TAG).build()
        workManager.enqueue(request).result.get()
        driver.setInitialDelayMet(request.id)
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    /** What tapping the one notification posted opens. */
    private fun opened() = shadowOf(shadowOf(notifications).allNotifications.single().contentIntent).savedIntent

    private fun queued() = workManager.getWorkInfosByTag(TAG).get().filter { it.state == ENQUEUED }

    private fun waitUntil(done: () -> Boolean) {
        for (i in 1..200) if (done()) return else { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Test
    fun eachReminderPostsANotificationOpeningTheSplashWithItsTag() {
        val tags = mapOf(
            NotifyAfter10mWorker::class.java to "notify_after_10m", NotifyAfter30mWorker::class.java to "notify_after_30m",
            NotifyRemindByVipWorker::class.java to "notify_remind_by_vip", RemindOpenAppNotifyWorker::class.java to "notify_d1",
            SaturdayNotifyWorker::class.java to "notify_friday", SundayNotifyWorker::class.java to "notify_sunday",
            SundaySaleOffNotifyWorker::class.java to "notify_sunday_sale_off",
            NotifySettingAlarm::class.java to "notify_setting_alarm", NotifySettingRingNotification::class.java to "notify_setting_noti")
        val intents = tags.mapValues { (worker, tag) ->
            prefs.lastTimePushNotifyCheck = 0L // each on its own: the five minutes between pushes are tested below
            assertEquals(worker.simpleName, SUCCEEDED, run(worker))
            opened().also {
                assertEquals(SplashActivity::class.java.name, it.component!!.className)
                assertEquals(tag, it.getStringExtra("notify_tracking_tag"))
            }
        }
        assertTrue(notifications.getNotificationChannel("tpnotification_channel_id") != null)

        // The weekly reminders and the open-app one queue their next run later, with the same tags.
        val chained = listOf(SaturdayNotifyWorker::class.java, SundayNotifyWorker::class.java,
            SundaySaleOffNotifyWorker::class.java, RemindOpenAppNotifyWorker::class.java).map { it.name }.toSet()
        waitUntil { queued().size == chained.size }
        assertEquals(chained, queued().flatMap { it.tags - TAG }.toSet())
        assertTrue(queued().all { it.nextScheduleTimeMillis > System.currentTimeMillis() + 3_600_000L })
        // The open-app reminder's second run is the day-2 one, and its last.
        notifications.cancelAll()
        driver.setInitialDelayMet(queued().single { RemindOpenAppNotifyWorker::class.java.name in it.tags }.id)
        assertEquals("notify_d2", opened().getStringExtra("notify_tracking_tag"))
        assertEquals(chained.size - 1, queued().size)

        // The splash screen puts the start down to the reminder it was opened from.
        Robolectric.buildActivity(SplashActivity::class.java, intents.getValue(SundaySaleOffNotifyWorker::class.java)).setup()
        waitUntil { Event.getCommonProperties()["tp_start_by_noti"] == "sunday_saleoff" }
        assertEquals("sunday_saleoff", Event.getCommonProperties()["tp_start_by_noti"])
    }

    @Test
    fun remindersHoldBackWithinFiveMinutesOfAPushWithinADayOfThe10mOneAndForVip() {
        fun heldBack(worker: Class<out BaseNotifyWorker>) =
            run(worker) == FAILED && shadowOf(notifications).allNotifications.isEmpty()

        assertEquals(SUCCEEDED, run(SaturdayNotifyWorker::class.java))
        assertTrue(heldBack(SaturdayNotifyWorker::class.java))
        prefs.lastTimePushNotifyCheck = 0L
        assertEquals(SUCCEEDED, run(NotifyAfter10mWorker::class.java))
        prefs.lastTimePushNotifyCheck = 0L
        assertTrue(heldBack(NotifyAfter10mWorker::class.java))
        prefs.lastTimePushNotifyCheck = 0L
        MainApp.instance().billingManager.get().isVipLiveData.value = true
        assertTrue(listOf(NotifyAfter30mWorker::class.java, NotifyRemindByVipWorker::class.java,
            RemindOpenAppNotifyWorker::class.java, SundayNotifyWorker::class.java).all(::heldBack))
    }

    companion object {
        private const val TAG = "reminders_test"
    }
}
