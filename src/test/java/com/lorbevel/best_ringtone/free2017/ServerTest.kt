package com.lorbevel.best_ringtone.free2017

import org.junit.AfterClass
import org.junit.BeforeClass
import server.RingServer

/** A test class that runs the app against the local ringtone server stand-in (system property ringtone.server). */
abstract class ServerTest {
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
