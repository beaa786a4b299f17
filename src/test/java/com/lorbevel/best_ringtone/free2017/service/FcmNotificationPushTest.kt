package com.lorbevel.best_ringtone.free2017.service

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.Process
import com.fenviren.model.Event
import com.google.firebase.messaging.RemoteMessage
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.ui.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.RingServer

/**
 * A push message as FCM hands it to the app's messaging service while the app is in the
 * background: firebase-messaging shows it, and tapping it opens the splash with its tracking tag.
 */
@RunWith(RobolectricTestRunner::class)
class FcmNotificationPushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPushIsShownAndOpeningItTracksTheStartByNotify() {
        val server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
        AppHost.install()
        // The app's process is in the background, where firebase-messaging shows the message itself.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)
                .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }
        ))
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m-1")
            .addData("gcm.n.e", "1").addData("gcm.n.title", "New ringtones").addData("gcm.n.body", "Top hits")
            .addData("notiType", "weekly_hits").addData("notify_tracking_tag", "system_notify")
            .build()
        val service = Robolectric.buildService(FirebaseNotificationService::class.java).create().get()
        service.handleIntent(message.toIntent().setAction("com.google.android.c2dm.intent.RECEIVE"))

        assertEquals("weekly_hits", AppSessionMng.getInstance().sessionId)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("New ringtones", posted.extras.getString(Notification.EXTRA_TITLE))
        val opened = shadowOf(posted.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component?.className)
        assertEquals("system_notify", opened.getStringExtra("notify_tracking_tag"))

        // The tap opens the splash, which reads the tag and reports the start by that notification.
        Robolectric.buildActivity(SplashActivity::class.java, opened).setup()
        val end = System.currentTimeMillis() + 15_000
        while (Event.getCommonProperties()["tp_start_by_noti"] != "system_noti" && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals("system_noti", Event.getCommonProperties()["tp_start_by_noti"])
        server.stop()
    }
}
