package ads2

import android.app.Activity
import analytics.events.AnalyticsTracker
import org.robolectric.RuntimeEnvironment
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** Every ad request ends with no fill on the ad stand-in; the app's flows must go on from there. */
@RunWith(RobolectricTestRunner::class)
class AdManagerServicesTest {
    private lateinit var manager: AdManager

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        val tracker = AnalyticsTracker(context, ContentType.DATA_SITE, ContentGroupType.CATEGORY, "app", "mobile")
        manager = AdManager(context, tracker, "mobile")
        AdsSettings.setVip(false)
        AdsSettings.setCanRequestAds(true)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun interstitialWithoutFillIsNotShownAndTheFlowContinues() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.setUnitAdsLibs("splash", "inter", "reward", "", "rewardInter", "", "", "", "", "", "", "")
        var notShown = 0
        var dismissed = 0
        manager.showInter(activity, object : RewardedAdListener() {
            override fun onAdNotShown() { notShown++ }
            override fun onAdDismissed() { dismissed++ }
        }, "detail")
        idle()
        assertEquals(1, notShown)
        assertEquals(0, dismissed)
    }

    @Test
    fun rewardedShowWithNothingCachedTellsTheScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var notShown = 0
        manager.showReward(activity, "detail", 0, com.tp.tracking.event.PopUpReward.REQUIRE, object : RewardedAdListener() {
            override fun onAdNotShown() { notShown++ }
        })
        idle()
        assertEquals(1, notShown)
    }

    @Test
    fun rewardedWithoutFillReportsFailure() {
        var loaded = false
        var failed = false
        manager.loadRewardRealtime("reward-unit", onLoaded = { loaded = true }, onFailed = { failed = true })
        idle()
        assertTrue(failed)
        assertFalse(loaded)
        assertFalse(manager.isRewardInterLoaded())
    }

    @Test
    fun nativeWithoutFillLeavesTheSlotEmpty() {
        manager.loadNativeByKey("home", "native-unit", "home")
        idle()
        assertNull(manager.getNativeAdForKey("home"))
        assertNull(manager.getOrCreateLiveData("home").value)
    }

    @Test
    fun vipUserRequestsNoAd() {
        manager.setVip(true)
        var failed = false
        manager.loadRewardRealtime("reward-unit", onFailed = { failed = true })
        idle()
        assertTrue(AdsSettings.isVip())
        assertTrue(failed)
    }
}
