/*
 * Handles events of a native ad tagged UIType.INTRO, which WelcomeRateListener attaches after a
 * successful load. An impression raises the shared AdConfig counters, writes a debug log and sends
 * show records to adManager.tracker and MonitoringLoggerAds. A click is recorded only when
 * AdConfig.rewardEnabled is true, and opens and closes do nothing.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType

class WelcomeAdListener(
    private val adManager: AdManager,
    private val adUnit: String
) : NativeAdEventCallback {

    /**
     * On impression both counters rise by one, tracker logging needs interEnabled, and MonitoringLoggerAds
     * always records the show.
     */
    override fun onAdImpression() {
        AdConfig.nativeImpressionCount += 1
        AdLogger.d("AdManager", "3ID ----> NativeAdsWelcome  onAdImpression")

        // adShowCount rises after the log line, while nativeImpressionCount rises before it; each
        // still moves by exactly one per impression.
        AdConfig.adShowCount += 1

        // The named status reflects canRequestAds only.
        if (AdConfig.interEnabled){
            adManager.tracker.logAds(AdsType.NATIVE,
                adUnit,
                StatusType.OK,
                StatusType.OK,
                uiType = UIType.INTRO.value,
                status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK)
        }
        // Same values as the tracker call in their .value forms: adStatus and adStatusFirst are
        // fixed at OK, adFormat is the literal "Ads", and status is computed the same way.
        MonitoringLoggerAds.recordEventShowAds(
            adUnit = adUnit,
            adFormat = "Ads",
            adType = AdsType.NATIVE.value,
            adStatus = StatusType.OK.value,
            adStatusFirst = StatusType.OK.value,
            uiType = UIType.INTRO.value,
            status = if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value
        )
    }

    override fun onAdClicked() {
        // Both click records depend on rewardEnabled, so when it is false a click on this ad
        // leaves no record here.
        if (AdConfig.rewardEnabled){
            adManager.tracker.logAdsClick(adUnit, AdsType.NATIVE.value, UIType.INTRO.value)
            MonitoringLoggerAds.recordEventClickAds("native", adUnit, UIType.INTRO.value)
        }
    }

    override fun onAdOpened() {}

    override fun onAdClosed() {}
}
