package com.lorbevel.best_ringtone.free2017.ui.main

import android.Manifest
import android.app.Activity
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.url.ServerUrls
import com.google.gson.JsonObject
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.adapter.RingtoneAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogExplainFullScreenPermission
import com.lorbevel.best_ringtone.free2017.ui.faq.FaqFragment
import com.lorbevel.best_ringtone.free2017.ui.inivite_permission.InviteSettingSystemNotifyFragment
import com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestFragment
import com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel.NavigationEvent2
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.HomeFragment
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragment
import com.lorbevel.best_ringtone.free2017.ui.main.toppicks.ListTopPicksFragment
import com.lorbevel.best_ringtone.free2017.ui.policy.PolicyFragment
import com.lorbevel.best_ringtone.free2017.ui.setting.SettingFragment
import events.RateDialogState
import events.ShowStatus
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The small screens opened over the tabs: FAQ, policy, top picks, the permission invite, the request card. */
@RunWith(RobolectricTestRunner::class)
class SmallScreensHomeTest : ServerTest() {

    private fun settleUntil(done: () -> Boolean) {
        repeat(60) { if (done()) return; settle(1) }
    }

    private fun launchMain(): MainActivity {
        AppHost.install()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { settle(6) }
    }

    private inline fun <reified T> FragmentActivity.last(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** The opened screen is in the view tree and can be seen. */
    private fun assertShown(screen: Fragment) =
        assertTrue("${screen.javaClass.simpleName} not shown", screen.requireView().isShown)

    @Test
    fun settingsOpensTheFaqPageAndThePolicyText() {
        val activity = launchMain()
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_PROFILE
        settle(1)
        activity.last<UserFragment>().binding.settings.performClick()
        settle(2)
        val setting = activity.last<SettingFragment>()

        setting.binding.layoutOpenFaq.performClick()
        settle(2)
        val faq = activity.last<FaqFragment>()
        assertShown(faq)
        assertEquals(ServerUrls.getInstance().faqUrl.toString(), shadowOf(faq.binding.webView).lastLoadedUrl)
        faq.binding.navBackBtn.performClick()
        settle(2)
        assertTrue(activity.supportFragmentManager.fragments.none { it is FaqFragment })

        setting.binding.layoutOpenPolicy.performClick()
        settle(2)
        val policy = activity.last<PolicyFragment>()
        assertShown(policy)
        assertEquals(activity.getString(R.string.text_policy), policy.binding.textInfo.text.toString())

        // The hard-to-use feedback dialog's Send (rate dialog 5) opens the FAQ too.
        EventBus.getDefault().post(RateDialogState(5, true, null, null))
        settle(2)
        assertShown(activity.supportFragmentManager.findFragmentByTag("faq_tag") as FaqFragment)
    }

    @Test
    fun homeRequestCardShowsTheRequestAndOpensTheRequestList() {
        server!!.requests.add(JsonObject().apply { addProperty("title", "My Own Tune") })
        val activity = launchMain()
        val home = activity.last<HomeFragment>()
        settleUntil { home.binding.layoutRequest.isShown }
        assertEquals("My Own Tune", home.binding.homeItemRequest.tvNameRequest.text.toString())

        home.binding.homeItemRequest.layoutRoot.performClick()
        settle(2)
        assertShown(activity.last<ListRequestFragment>())
    }

    @Test
    fun topPicksListTheRingtonesOfTheChosenSingers() {
        val activity = launchMain()
        val app = MainApp.getInstance()
        app.configManager.get().getConfig().countrySupportSinger = "US"
        app.preferencesNew.get().apply { country = "US"; listHashtagSinger = "anabell" }
        activity.navViewModel.navigateTo(NavigationEvent2.ToPickForYou())
        settle(2)

        val picks = activity.last<ListTopPicksFragment>()
        assertShown(picks)
        val names = { (picks.binding.lvRingtone.adapter as RingtoneAdapter).currentList.map { it.name }.filter { it.isNotBlank() && it != "NativeAd" } } // ad rows, as the player skips them
        settleUntil { names().isNotEmpty() }
        assertEquals(listOf("Morning Bells", "Classic Phone", "Pop Star Call", "Focus Tone").sorted(), names().sorted())

        // Back goes through the interstitial's callback, which closes the screen.
        activity.onBackPressedDispatcher.onBackPressed()
        settle(2)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ListTopPicksFragment })
    }

    /** Opens the permission invite as the request screens do. */
    private fun openInvite(activity: MainActivity): InviteSettingSystemNotifyFragment {
        activity.navViewModel.navigateTo(
            NavigationEvent2.ToInviteSettingSystem(openFrom = InviteSettingSystemNotifyFragment.OPEN_FROM_REQUEST_RING)
        )
        settle(2)
        return activity.last()
    }

    @Test
    fun inviteKeepsItsAdAreaOutOfSightWhileTheCollapsibleBannerShows() {
        val activity = launchMain()
        val invite = openInvite(activity)

        invite.onShowCollapsibleBanner(ShowStatus(true))
        assertEquals(View.INVISIBLE, invite.binding.layoutAds.visibility)
        invite.onShowCollapsibleBanner(ShowStatus(false))
        assertEquals(View.VISIBLE, invite.binding.layoutAds.visibility)
    }

    @Test
    fun invitePermissionOpensTheAppSettingsAndClosesOnceAllowed() {
        val activity = launchMain()
        val invite = openInvite(activity)
        assertShown(invite)
        val open = { activity.supportFragmentManager.fragments.contains(invite) }

        invite.binding.btnNotify.performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        settle(1)
        assertTrue("a denial keeps the invite", open())

        // Allowed in settings: on Android 14+ the full-screen alarm permission is explained and asked next.
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        invite.binding.btnNotify.performClick()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        settle(1)
        invite.childFragmentManager.fragments.filterIsInstance<DialogExplainFullScreenPermission>().single().binding.btnGotIt.performClick()
        val fullScreen = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, fullScreen.action)
        shadowOf(activity).receiveResult(fullScreen, Activity.RESULT_CANCELED, null)
        settle(2)
        assertFalse("the grant closes the invite", open())
    }

}
