package ads2

import app.ads.config.AdConfig
import com.lorbevel.best_ringtone.free2017.MainApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tpmonitoring.MonitoringSdk

/** Ad revenue reaches the monitoring logger as one event with the session and the ad's fields; click, reward and show
 * events follow their record switches (AdsSettings.setRecord*Ad), not the ad types of the config. */
@RunWith(RobolectricTestRunner::class)
class MonitoringLoggerAdsServicesTest {
    @Test
    fun impressionRevenueIsLoggedWithTheSession() {
        val session = initLogger()

        MonitoringLoggerAds.recordEventAdInfo("banner", 0.0025, 1.0, "unit-1", "AdMob", "", 3)

        val line = awaitEvent("ev2_g10_ad_impression_info|1|", "ads_unitid=unit-1", 5000)
        assertTrue(line, line!!.contains(",tp_cdp_sessionId=$session,ads_type=banner,impression_rev=0.0025"))
        // An empty source instance name is left out rather than sent empty.
        assertTrue(line, !line.contains("ad_source_instance_name") && line.endsWith(",show_count=3"))
    }

    @Test
    fun clickRewardAndShowEventsAreLoggedWhileTheirRecordSwitchesAreOn() {
        initLogger()
        // Reward ads, open ads and ads at large are off in the config; the record switches are on (their default).
        AdConfig.rewardEnabled = false
        AdConfig.openAdEnabled = false
        AdConfig.adsEnabled = false
        try {
            recordClickRewardAndShow("unit-on")

            assertTrue(awaitEvent("ev2_g1_ads_click", "ads_unitid=unit-on", 5000) != null)
            assertTrue(awaitEvent("ev2_g1_reward", "ad_unit_id=unit-on", 5000) != null)
            assertTrue(awaitEvent("ev2_g1_ads_show", "ad_unit_id=unit-on", 5000) != null)
        } finally {
            AdConfig.adsEnabled = true
        }
    }

    @Test
    fun clickRewardAndShowEventsAreDroppedWhenTheirRecordSwitchesAreOff() {
        initLogger()
        AdConfig.rewardEnabled = true
        AdConfig.openAdEnabled = true
        AdsSettings.setRecordClickAd(false)
        AdsSettings.setRecordRewardAd(false)
        AdsSettings.setRecordShowAd(false)
        try {
            recordClickRewardAndShow("unit-off")

            assertEquals(null, awaitEvent("ev2_g1_", "=unit-off", 1000))
        } finally {
            AdConfig.rewardEnabled = false
            AdConfig.openAdEnabled = false
            AdsSettings.setRecordClickAd(true)
            AdsSettings.setRecordRewardAd(true)
            AdsSettings.setRecordShowAd(true)
        }
    }

    /** Hands the logger the app's own session, as MainApp does at start, and returns it. */
    private fun initLogger(): Long {
        MonitoringSdk.enable()
        MonitoringSdk.init(RuntimeEnvironment.getApplication(), "TPAdsRevenue", "app", "mobile")
        val session = (RuntimeEnvironment.getApplication() as? MainApp)?.sessionIdUser ?: 42L
        MonitoringLoggerAds.initLogger(MonitoringSdk.createLogger(), session)
        return session
    }

    private fun recordClickRewardAndShow(unit: String) {
        MonitoringLoggerAds.recordEventClickAds("native", unit, "home")
        MonitoringLoggerAds.recordEventRewardAds(unit, "Ads", "rewarded", null, 1, 1, 1, "detail", 1, 0, 1, 1, 0)
        MonitoringLoggerAds.recordEventShowAds(unit, "Ads", "native", 1, 1, "home", 1)
    }

    /** The first logged event named [name]… that holds [field], waited for up to [millis]; null if none came. */
    private fun awaitEvent(name: String, field: String, millis: Long): String? {
        val end = System.currentTimeMillis() + millis
        var line: String? = null
        while (line == null && System.currentTimeMillis() < end) {
            line = MonitoringSdk.pendingEvents().firstOrNull { it.startsWith(name) && it.contains(field) }
            Thread.sleep(20)
        }
        return line
    }
}
