package com.lorbevel.best_ringtone.free2017.notification

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.testing.WorkManagerTestInitHelper
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.notification.worker.RemindOpenAppNotifyWorker
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RingServer

/**
 * The reminders NotificationLifecycle queues when the user leaves the main screen, and drops when
 * the app is back in the foreground.
 */
@RunWith(RobolectricTestRunner::class)
class RemindersPushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun queued(): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfos(
        WorkQuery.Builder.fromTags(listOf("freeringtone")).addStates(listOf(WorkInfo.State.ENQUEUED)).build()
    ).get()

    private fun settleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(50)
        }
        return done()
    }

    @Test
    fun leavingTheMainScreenQueuesRemindersAndComingBackCancelsThem() {
        val server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
        AppHost.install()
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        RingtonePreferences(app).apply { isFinishOnBoarding = true; isSuccessSelectAge = true }
        // The user backs out of the main screen: the open-app reminder (with the 10/30-minute and
        // weekly ones) is queued.
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        assertTrue(settleUntil { queued().any { RemindOpenAppNotifyWorker::class.java.name in it.tags } })
        Thread.sleep(1000) // the other reminders are queued by coroutines of their own

        // Opening the app again brings it to the foreground, which drops them all.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(settleUntil { queued().isEmpty() })
        server.stop()
    }
}
