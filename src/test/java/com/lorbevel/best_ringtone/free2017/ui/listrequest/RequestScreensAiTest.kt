package com.lorbevel.best_ringtone.free2017.ui.listrequest

import android.Manifest
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.billing.prefs.BillingPreferences
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.di.PersistenceModule
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPaywallRequestItem
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogRequestRingtoneFlow
import com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogSentRequestSuccess
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent2
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel
import com.lorbevel.best_ringtone.free2017.ui.request_success.RequestSuccessFragment
import com.lorbevel.best_ringtone.free2017.ui.search.SearchState
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.RingServer

/** A ringtone request sent through the request flow as the list opens it, online and offline; the list's retry; the paywall. */
@RunWith(RobolectricTestRunner::class)
class RequestScreensAiTest {
    private val app = RuntimeEnvironment.getApplication()
    private var server = serve()

    init {
        AppHost.install()
    }

    private fun serve() = RingServer.start().also { System.setProperty("ringtone.server", it.url()) }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("ringtone.server")
    }

    private fun settle(seconds: Int = 4) = repeat(seconds * 4) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(20)
    }

    /** Runs the looper until [done] holds (or about 15 s of real time have passed). */
    private fun settleUntil(done: () -> Boolean) {
        repeat(150) { if (done()) return; settle(1); Thread.sleep(20) }
    }

    private fun launchMain(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle() }

    private fun openList(activity: MainActivity): ListRequestFragment {
        ViewModelProvider(activity)[SharedNavigationViewModel::class.java]
            .navigateTo(NavigationEvent2.ToListRequestRingtone(fromScreen = "profile", isReplace = false))
        settle(3)
        return activity.supportFragmentManager.fragments.filterIsInstance<ListRequestFragment>().last()
    }

    /** Fills the three steps of the flow the list opens, paying with a request credit. */
    private fun sendRequest(list: ListRequestFragment, song: String, email: String) {
        BillingPreferences(app).countRequestParkRemind = 1
        list.binding.btnRequest2.performClick()
        settle(1)
        val flow = list.childFragmentManager.findFragmentByTag("DialogRequestRingtoneFlow") as DialogRequestRingtoneFlow
        flow.binding.edtSongName.setText(song)
        flow.binding.btnConfirmRequest.performClick()
        settle(1)
        flow.binding.btnPayNow.performClick()
        settle(1)
        flow.binding.edtEmail.setText(email)
        flow.binding.btnFinish.performClick()
        settle(3)
    }

    @Test
    fun aSentRequestReachesTheServerOpensTheSentPageAndIsListed() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val activity = launchMain()
        val list = openList(activity)
        sendRequest(list, "Song A", "ann@mail.test")
        settleUntil { server.requests.isNotEmpty() }
        assertEquals(listOf("Song A"), server.requests.map { it["title"].asString })

        val sent = list.childFragmentManager.findFragmentByTag(DialogSentRequestSuccess.TAG) as DialogSentRequestSuccess
        sent.binding.btnYes.performClick()
        settle(2)
        val page = activity.supportFragmentManager.findFragmentByTag("submit_success_tag") as RequestSuccessFragment
        assertTrue(page.binding.tvSubTitle.text.toString().contains("ann@mail.test"))

        page.binding.btnGoHome.performClick()
        settle(2)
        val reopenedList = openList(activity)
        val reopened = reopenedList.viewModel.listRingToneLiveData
        settleUntil { reopened.value != null }
        assertEquals(listOf("Song A"), reopened.value?.map { it.name })
        assertFalse("a good load offers no retry", reopenedList.binding.btnTryAgain.isShown)
    }

    @Test
    fun aRequestTheServerAcceptsIsReportedSentOnlyOnceItIsThere() {
        val activity = launchMain()
        val flow = ViewModelProvider(activity)[RequestRingtoneFlowViewModel::class.java]
        val events = mutableListOf<SearchState>()
        activity.lifecycleScope.launch { flow.onSentRequestEvent.collect { events += it } }
        flow.namSongRequest = "Song D"
        flow.sendRequestToServer()
        settleUntil { events.size == 2 }
        assertEquals(listOf(SearchState.Loading, SearchState.Success), events)
        assertEquals(listOf("Song D"), server.requests.map { it["title"].asString })
    }

    @Test
    fun aFailedLoadOffersTryAgainWhichReloadsOnceTheServerAnswers() {
        val activity = launchMain()
        server.stop()
        val list = openList(activity)
        settleUntil { list.binding.btnTryAgain.isShown }
        assertTrue(list.binding.btnTryAgain.isShown)
        assertFalse(list.binding.btnRequest2.isShown)

        server = serve()
        list.binding.btnTryAgain.performClick()
        settleUntil { list.binding.btnRequest2.isShown }
        assertTrue("the empty list offers a request", list.binding.btnRequest2.isShown)
        assertFalse(list.binding.btnTryAgain.isShown)
    }

    @Test
    fun withNoCreditThePaywallSellsTheRequestAndItsCloseLeavesThePayStep() {
        val list = openList(launchMain())
        list.binding.btnRequest2.performClick()
        settle(1)
        val flow = list.childFragmentManager.findFragmentByTag("DialogRequestRingtoneFlow") as DialogRequestRingtoneFlow
        flow.binding.edtSongName.setText("Song C")
        flow.binding.btnConfirmRequest.performClick()
        settle(1)
        flow.binding.btnPayNow.performClick()
        settle(1)
        val paywall = flow.childFragmentManager.findFragmentByTag(DialogPaywallRequestItem.TAG) as DialogPaywallRequestItem
        assertEquals("Song C", paywall.binding.tvNameSong.text.toString())
        assertTrue(paywall.binding.btnBuy.isShown && paywall.binding.btnClose.isShown)

        // The billing stand-in sells nothing: the buy fails with a message and the paywall stays.
        paywall.binding.btnBuy.performClick()
        settle(1)
        assertEquals(app.getString(R.string.payment_failed_please_try_again), ShadowToast.getTextOfLatestToast())
        assertTrue(paywall.isAdded)

        paywall.binding.btnClose.performClick()
        settle(1)
        assertNull(flow.childFragmentManager.findFragmentByTag(DialogPaywallRequestItem.TAG))
        assertEquals("still on the pay step", 1, flow.binding.viewFlipper.displayedChild)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun aRequestSentOfflineIsKeptAndSentOnceAtTheNextStartOnline() {
        val list = openList(launchMain())
        server.stop()
        sendRequest(list, "Song B", "")
        val pending = PersistenceModule.provideAppDatabase(app).requestRingDao()
        settleUntil { runBlocking { pending.getAll() }.isNotEmpty() }
        assertEquals(1, runBlocking { pending.getAll() }.size)

        server = serve()
        launchMain()
        settleUntil { runBlocking { pending.getAll() }.isEmpty() }
        assertEquals(listOf("Song B"), server.requests.map { it["title"].asString })
        assertEquals(0, runBlocking { pending.getAll() }.size)
    }
}
