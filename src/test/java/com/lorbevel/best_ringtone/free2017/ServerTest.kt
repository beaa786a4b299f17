package com.lorbevel.best_ringtone.free2017

import android.os.Looper
import java.time.Duration
import org.junit.AfterClass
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
