package com.lorbevel.best_ringtone.free2017.ui.listrequest

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.ui.request_success.RequestSuccessFragment
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RingServer

/** The requested-ringtone list and the "request sent" page as MainActivity opens them. */
@RunWith(RobolectricTestRunner::class)
class RequestScreensAiTest {

    private fun settle(seconds: Int = 4) = repeat(seconds * 4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }

    @Test
    fun listShowsTheUsersRequestsAndTheSentPageNamesTheirEmail() {
        server!!.requests.add(JsonObject().apply { addProperty("title", "Song A") })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }
        val nav = ViewModelProvider(activity)[SharedNavigationViewModel::class.java]

        nav.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToListRequestRingtone(fromScreen = "profile", isReplace = false))
        settle(3)
        val list = activity.supportFragmentManager.findFragmentByTag("list_request_ringtone_tag") as ListRequestFragment
        assertEquals(listOf("Song A"), list.viewModel.listRingToneLiveData.value?.map { it.name })

        nav.navigateTo(SharedNavigationViewModel.NavigationEvent2.ToSubmitSuccess(notifyFromUi = "requested_profile", emailUser = "ann@mail.test"))
        settle(2)
        val sent = activity.supportFragmentManager.findFragmentByTag("submit_success_tag") as RequestSuccessFragment
        assertTrue(sent.binding.tvSubTitle.text.toString().contains("ann@mail.test"))
    }

    companion object {
        private var server: RingServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            System.clearProperty("ringtone.server")
        }
    }
}
