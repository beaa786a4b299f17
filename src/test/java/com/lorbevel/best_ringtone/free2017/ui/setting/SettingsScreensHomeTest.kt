package com.lorbevel.best_ringtone.free2017.ui.setting

import android.accounts.Account
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Process
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ads.config.AdConfig
import app.billing.model.SubscriptionStatus
import com.android.billingclient.api.ProductDetails
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.lorbevel.best_ringtone.free2017.AppHost
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.ServerTest
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.AppResponse
import com.lorbevel.best_ringtone.free2017.ui.account.InfoAccountFragment
import com.lorbevel.best_ringtone.free2017.ui.adapter.MainHomeAdapter
import com.lorbevel.best_ringtone.free2017.ui.dialog.ConfirmResetDefaultDialog
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogConfirmDeleteAccount
import com.lorbevel.best_ringtone.free2017.ui.dialog.DialogPermissionConfirm
import com.lorbevel.best_ringtone.free2017.ui.main.MainActivity
import com.lorbevel.best_ringtone.free2017.ui.main.fragments.UserFragment
import com.lorbevel.best_ringtone.free2017.ui.main.library.LibraryFragment
import com.lorbevel.best_ringtone.free2017.ui.profile.ProfileFragment
import com.tp.inappbilling.ui.IAPConfirmDialog
import com.tp.inappbilling.ui.IapTryFreeHolidayActivity
import com.tp.inappbilling.utils.BillingLogger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast

/** Google's sign-in service can't run here: the account its picker hands back. */
@Implements(GoogleSignIn::class)
class PickedGoogleAccount {
    companion object {
        var picked: GoogleSignInAccount? = null

        @Implementation
        @JvmStatic
        fun getLastSignedInAccount(context: Context): GoogleSignInAccount? = picked
    }
}

/** The profile tab's settings, account and VIP offer, driven as the user does from the main screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensHomeTest : ServerTest() {

    private fun openProfileTab(): MainActivity {
        AppHost.install()
        AdConfig.consentGiven = false // as in a new process: a VIP's ads flag (AdsSettings.setVip) outlives its test
        // As in the first session after install, the IAP host is the billing preferences' default (the splash stores none).
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle(6)
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_PROFILE
        settle(1)
        return activity
    }

    private inline fun <reified T> FragmentActivity.last(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().last()

    private fun MainActivity.openSettings(): SettingFragment {
        last<UserFragment>().binding.settings.performClick()
        settle(2)
        return last()
    }

    /** What a chooser started from [activity] offers, after a click on [row]. */
    private fun sharedBy(activity: Activity, row: View): Intent {
        row.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun settingsRowsShareTheAppMailSupportResetTheSoundsAndBackCloses() {
        val activity = openProfileTab()
        val setting = activity.openSettings()
        assertTrue(setting.requireView().isShown)

        // The reminders switch shows its word and turns the reminders off.
        assertEquals(activity.getString(R.string.notification), setting.binding.switchShowNotification.text.toString())
        setting.binding.switchShowNotification.performClick()
        assertFalse(activity.preferencesNew.onNotify)

        val share = sharedBy(activity, setting.binding.layoutShareApp)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=" + activity.packageName))
        val mail = sharedBy(activity, setting.binding.layoutMenuEmail)
        assertEquals(activity.getString(2131952092), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())

        // Reset: confirm, then the app asks for the system-settings permission and resets once it is given.
        val writeSettings = { mode: Int -> shadowOf(activity.getSystemService(AppOpsManager::class.java))
            .setMode("android:write_settings", Process.myUid(), activity.packageName, mode) }
        writeSettings(AppOpsManager.MODE_ERRORED)
        setting.binding.layoutResetRingtone.performClick()
        settle(1)
        setting.childFragmentManager.fragments.filterIsInstance<ConfirmResetDefaultDialog>().single().binding.btnYes.performClick()
        settle(1)
        val permission = setting.childFragmentManager.fragments.filterIsInstance<DialogPermissionConfirm>().single()
        // It says why once.
        val said = listOf(permission.binding.txtFirstMessage, permission.binding.txtSecondMessage).filter { it.isShown }
        assertEquals(listOf(activity.getString(R.string.explain_1)), said.map { it.text.toString() })
        permission.binding.btnYes.performClick()
        val ask = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, ask.action)
        writeSettings(AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null)
        settle(1)
        assertEquals(activity.getString(R.string.text_success_change_ringtone), ShadowToast.getTextOfLatestToast())

        setting.binding.iconBackSetting.performClick()
        settle(2)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SettingFragment })
        assertTrue(activity.last<UserFragment>().requireView().isShown)
    }

    /** Play Billing's yearly pack with a free-trial offer (ProductDetails is built only from its JSON). */
    private fun yearlyWithTrial(): ProductDetails {
        val json = """{"productId":"com.tp.produce.one_year","type":"subs","title":"Yearly","name":"Yearly","description":"",
            "skuDetailsToken":"t","subscriptionOfferDetails":[{"basePlanId":"p1y","offerId":"freetrial","offerIdToken":"o",
            "offerTags":[],"pricingPhases":[{"priceAmountMicros":0,"priceCurrencyCode":"USD","formattedPrice":"Free",
            "billingPeriod":"P3D","recurrenceMode":2,"billingCycleCount":1},{"priceAmountMicros":19990000,
            "priceCurrencyCode":"USD","formattedPrice":"${'$'}19.99","billingPeriod":"P1Y","recurrenceMode":1,"billingCycleCount":0}]}]}"""
        return ProductDetails::class.java.getDeclaredConstructor(String::class.java).apply { isAccessible = true }.newInstance(json)
    }

    @Test
    fun theOfferCardOpensThePaywallWhosePurchaseEndsUnpaidAndAVipUserIsOfferedNothing() {
        val activity = openProfileTab()
        val billing = activity.billingManager
        // Play Billing's answer: a promotion with a trial and the yearly pack (as QueryProductDetailsContinuation posts them).
        billing.saleFlag = true
        billing.productDetailsLiveData.value = hashMapOf("com.tp.produce.one_year" to yearlyWithTrial())
        billing.setTrialEligible(true)
        settle(1)
        val user = activity.last<UserFragment>()
        assertTrue(user.binding.layoutIapRootAb.isShown)
        assertEquals("Free trial, then ${'$'}19.99", user.binding.tvPriceAb2.text.toString())

        user.binding.containerIapAb2.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(IapTryFreeHolidayActivity::class.java.name, started.component?.className)
        val paywall = Robolectric.buildActivity(IapTryFreeHolidayActivity::class.java, started).setup().get()
        settleUntil { paywall.binding.tvStep3Title.text.contains("${'$'}19.99") }
        assertTrue(paywall.binding.tvStep3Title.text.toString(), paywall.binding.tvStep3Title.text.contains("${'$'}19.99"))
        paywall.binding.btnStartTrial.performClick()
        settle(1)
        assertFalse(billing.isVip())
        assertFalse(paywall.isFinishing)

        paywall.binding.ivClose.performClick()
        settle(1)
        assertTrue(paywall.isFinishing)
        assertFalse(activity.isFinishing)
        assertTrue(user.binding.layoutIapRootAb.isShown)

        // A VIP user (the test's own call) gets neither the offer, the more-apps list nor the settings banner.
        billing.isVipLiveData.value = true
        settle(1)
        assertEquals(View.GONE, user.binding.layoutIapRootAb.visibility)
        assertEquals(View.GONE, user.binding.layoutMoreApp.visibility)
        assertEquals(View.GONE, activity.openSettings().binding.layoutAds.container.visibility)
    }

    @Test
    fun theMoreAppsRowOpensTheAppOfTheLatestList() {
        val activity = openProfileTab()
        for (id in listOf("first.app", "second.app")) {
            AppSessionMng.getInstance().updateApps(listOf(AppResponse.App(id, id, id)))
            settle(1)
        }
        val row = activity.last<UserFragment>().binding.gvMoreApp.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.layoutMoreApp)!!.performClick()
        assertEquals("second.app", shadowOf(activity).nextStartedActivity.data?.getQueryParameter("id"))
    }

    /** Signs in as Google's sign-in would hand the account back, then opens the account screen from the profile tab. */
    private fun signInAndOpenTheAccount(activity: MainActivity): InfoAccountFragment {
        val user = activity.last<UserFragment>()
        activity.billingManager.signedInAccountLiveData.value = GoogleSignInAccount.fromAccount(Account("me@example.com", "com.google"))
        settle(1)
        assertEquals("me@example.com", user.binding.tvEmail.text.toString())
        assertFalse(user.binding.tvLogin.isShown)
        user.binding.layoutInfo.performClick()
        // The IAP host knows the account (its purchase record is asked for): it stays signed in.
        settleUntil { user.viewModel.statusCheckAccNotExitsLiveData.value != null }
        assertTrue(user.binding.layoutInfo.isShown)
        return activity.last<InfoAccountFragment>().also { assertTrue(it.requireView().isShown) }
    }

    /** A finger's tap (unlike performClick, a disabled view takes it without acting). */
    private fun tap(view: View) {
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
        }
        settle(1)
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(60) { if (done()) return; settle(1) }
    }

    @Test
    fun signedOutProfileOffersLoginAndTheAccountScreenSignsOut() {
        val activity = openProfileTab()
        // Play Billing connects: the main screen now follows the IAP account's results; none came yet.
        BillingLogger.getInitSuccess().value = true
        settle(4)
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.toast_log_in_failed)))
        val user = activity.last<UserFragment>()
        assertTrue(user.binding.tvLogin.isShown)
        assertFalse(user.binding.layoutInfo.isShown)

        val account = signInAndOpenTheAccount(activity)
        assertTrue(account.binding.tvEmail.isShown)
        account.binding.btnLogout.performClick()
        settle(2)
        assertNull(activity.billingManager.getAccount().value)
        assertEquals(activity.getString(R.string.str_login_out_in_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.supportFragmentManager.fragments.none { it is InfoAccountFragment })
        assertTrue(user.binding.tvLogin.isShown)
        assertFalse(user.binding.tvEmail.isShown)
        settle(3)
        assertTrue(activity.supportFragmentManager.fragments.none { it is IAPConfirmDialog })
    }

    @Test
    @Config(shadows = [PickedGoogleAccount::class])
    fun signingInAsksTheIapHostWhichTellsAnUnpaidUserSoAndOffersThePaywall() {
        val activity = openProfileTab()
        BillingLogger.getInitSuccess().value = true
        val user = activity.last<UserFragment>()
        user.binding.tvLogin.performClick()
        PickedGoogleAccount.picked = GoogleSignInAccount.fromAccount(Account("me@example.com", "com.google"))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        settle(5)
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.home_text_login_success)))
        assertTrue(user.binding.layoutInfo.isShown)
        assertFalse(activity.billingManager.isVip())

        // The IAP host knows no subscription of the account: the user is told and offered the paywall.
        val told = activity.supportFragmentManager.fragments.filterIsInstance<IAPConfirmDialog>().single()
        assertEquals(IAPConfirmDialog.DIALOG_VIP_EXPIRED, told.tag)
        told.requireView().findViewById<View>(com.tp.inappbilling.R.id.btnYes)!!.performClick()
        assertEquals(IapTryFreeHolidayActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun deletingTheAccountAtTheIapHostSignsOut() {
        val activity = openProfileTab()
        signInAndOpenTheAccount(activity).binding.btnDeleteAccount.performClick()
        settle(1)
        val confirm = activity.last<DialogConfirmDeleteAccount>()
        // Yes does nothing until the agreement is ticked.
        tap(confirm.binding.btnYes)
        assertFalse(confirm.binding.progressBarLoading.isShown)
        assertTrue(confirm.requireView().isShown)
        confirm.binding.checkboxAgree.performClick()
        tap(confirm.binding.btnYes)
        settleUntil { activity.billingManager.getAccount().value == null }
        assertEquals(activity.getString(R.string.str_login_out_delete_data_in_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.last<UserFragment>().binding.tvLogin.isShown)
    }

    @Test
    fun aVipUsersAccountScreenShowsThePack() {
        val activity = openProfileTab()
        val billing = activity.billingManager
        // The test's own call: a yearly subscription, as ListenDataCollector hands on what the IAP host stored.
        billing.subscriptionList = listOf(SubscriptionStatus(
            sku = "com.tp.produce.one_year", purchaseToken = "token", isEntitlementActive = true, orderId = "GPA.1"))
        billing.isVipLiveData.value = true
        val account = signInAndOpenTheAccount(activity)
        assertTrue(account.binding.layoutInfoAccount.isShown)
        assertEquals(activity.getString(R.string.title_info_pack_year), account.binding.tvInfoPackValue.text.toString())
        assertEquals("GPA.1", account.binding.tvOrderIdValue.text.toString())
    }

    @Test
    fun anEmptyDownloadsListOffersExploreWhichLeadsHome() {
        val activity = openProfileTab()
        activity.binding.viewPager.currentItem = MainHomeAdapter.PAGE_LIBRARY
        settle(1)
        activity.last<LibraryFragment>().binding!!.layoutDownload.performClick()
        settle(2)
        val downloads = activity.last<ProfileFragment>()
        assertEquals(activity.getString(R.string.text_down), downloads.binding.cateName.text.toString())
        assertTrue(downloads.binding.msgNoItem.isShown)

        downloads.binding.btnExplorer.performClick()
        settle(2)
        assertTrue(activity.supportFragmentManager.fragments.none { it is ProfileFragment })
        assertEquals(MainHomeAdapter.PAGE_HOME, activity.binding.viewPager.currentItem)
    }

    @Test
    fun theDownloadsListIsStillTheDownloadsListAfterTheSystemRecreatesTheActivity() {
        AppHost.install()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(6)
        main.get().binding.viewPager.currentItem = MainHomeAdapter.PAGE_LIBRARY
        settle(1)
        main.get().last<LibraryFragment>().binding!!.layoutDownload.performClick()
        settle(2)
        main.recreate()
        settle(6)
        assertEquals(main.get().getString(R.string.text_down), main.get().last<ProfileFragment>().binding.cateName.text.toString())
        assertTrue(main.get().last<ProfileFragment>().requireView().isShown)
    }

    @After
    fun billingDisconnects() {
        BillingLogger.getInitSuccess().value = false
        PickedGoogleAccount.picked = null
        AdConfig.consentGiven = false
    }

}
