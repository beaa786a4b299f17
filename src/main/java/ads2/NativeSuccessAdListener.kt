/*
 * Handles events of a native ad tagged UIType.SETTING_SUCCESS, attached by NativeSuccessListener
 * after a load. An impression raises the shared AdConfig counters, writes a debug log and sends
 * show records to adManager.tracker and MonitoringLoggerAds. A click is recorded only when
 * AdConfig.rewardEnabled is true, and opens and closes are ignored.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType

class NativeSuccessAdListener(
    private val adManager: AdManager,
    private val adUnit: String
) : NativeAdEventCallback {

    /**
     * Counters rise by one per impression. Tracker logging needs interEnabled, while MonitoringLoggerAds
     * always records the show.
     */
    override fun onAdImpression() {
        AdConfig.nativeImpressionCount += 1
        AdConfig.adShowCount += 1
        AdLogger.d("AdManager", "NativeLoad ----> NativeAds NativeSuccess  onAdImpression")
        // The named status here depends on canRequestAds alone.
        if (AdConfig.interEnabled){
            adManager.tracker.logAds(AdsType.NATIVE,
                adUnit,
                StatusType.OK,
                StatusType.OK,
                uiType = UIType.SETTING_SUCCESS.value,
                status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK)
        }
        // Carries the same values as the tracker call in their .value forms: adStatus and
        // adStatusFirst fixed at OK, adFormat the literal "Ads", and status taken from
        // canRequestAds in the same way.
        MonitoringLoggerAds.recordEventShowAds(
            adUnit = adUnit,
            adFormat = "Ads",
            adType = AdsType.NATIVE.value,
            adStatus = StatusType.OK.value,
            adStatusFirst = StatusType.OK.value,
            uiType = UIType.SETTING_SUCCESS.value,
            status = if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value
        )
    }

    override fun onAdClicked() {
        // Both click records depend on rewardEnabled, not on nativeEnabled or interEnabled, so
        // when rewardEnabled is false a click leaves no record here.
        if (AdConfig.rewardEnabled){
            adManager.tracker.logAdsClick(adUnit, AdsType.NATIVE.value, UIType.SETTING_SUCCESS.value)
            MonitoringLoggerAds.recordEventClickAds("native", adUnit, UIType.SETTING_SUCCESS.value)
        }
    }

    override fun onAdOpened() {}

    override fun onAdClosed() {}
}
