package ads2

import com.lorbevel.best_ringtone.free2017.MainApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tpmonitoring.MonitoringSdk

/** Ad revenue reaches the monitoring logger as one event with the session and the ad's fields. */
@RunWith(RobolectricTestRunner::class)
class MonitoringLoggerAdsServicesTest {
    @Test
    fun impressionRevenueIsLoggedWithTheSession() {
        MonitoringSdk.enable()
        MonitoringSdk.init(RuntimeEnvironment.getApplication(), "TPAdsRevenue", "app", "mobile")
        // The app hands the logger its own session at start (MainApp); the test uses the same one.
        val session = (RuntimeEnvironment.getApplication() as? MainApp)?.sessionIdUser ?: 42L
        MonitoringLoggerAds.initLogger(MonitoringSdk.createLogger(), session)

        MonitoringLoggerAds.recordEventAdInfo("banner", 0.0025, 1.0, "unit-1", "AdMob", "", 3)

        val end = System.currentTimeMillis() + 5000
        var line: String? = null
        while (line == null && System.currentTimeMillis() < end) {
            line = MonitoringSdk.pendingEvents()
                .firstOrNull { it.startsWith("ev2_g10_ad_impression_info|1|") && it.contains("ads_unitid=unit-1") }
            Thread.sleep(20)
        }
        assertTrue(line, line!!.contains(",tp_cdp_sessionId=$session,ads_type=banner,impression_rev=0.0025"))
        // An empty source instance name is left out rather than sent empty.
        assertTrue(line, !line.contains("ad_source_instance_name") && line.endsWith(",show_count=3"))
    }
}
