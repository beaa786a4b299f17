package com.lorbevel.best_ringtone.free2017

import android.graphics.Rect
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import server.RingServer

/** A test class that runs the app against the local ringtone server stand-in (system property ringtone.server). */
abstract class ServerTest {
    /** Runs the main looper for [seconds] of simulated time, pausing [pauseMillis] of real time each quarter second for the background work. */
    protected fun settle(seconds: Int, pauseMillis: Long = 20) = repeat(seconds * 4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(pauseMillis)
    }

    /** Fails when the two views overlap on screen (one drawn over the other). */
    protected fun assertApart(first: View, second: View) {
        val (a, b) = listOf(first, second).map { view -> Rect().also { view.getGlobalVisibleRect(it) } }
        assertFalse("$a $b", Rect.intersects(a, b))
    }

    companion object {
        @JvmStatic
        var server: RingServer? = null
            private set

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
        }
    }
}
