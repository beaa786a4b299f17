/*
 * Handles click and impression events of a keyed native ad whose screen type arrives directly as
 * the uiType string. Clicks are tracked only when AdConfig.rewardEnabled is true. Each impression
 * bumps the global native and show counters and is sent to MonitoringLoggerAds. It reaches
 * manager.tracker only when AdConfig.interEnabled is true. NativeLoadCallback attaches it with the
 * key, ad unit and uiType it loaded with.
 */
package ads2

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.StatusType
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

internal class NativeImpressionCallback(
    private val key: String,
    private val manager: AdManager,
    private val adUnit: String,
    private val uiType: String
) : NativeAdEventCallback {
    override fun onAdOpened() = Unit
    override fun onAdClosed() = Unit
    override fun onAdClicked() {
        if (AdConfig.rewardEnabled) {
            // The arguments are positional: ad unit, ad type, then uiType.
            manager.tracker.logAdsClick(adUnit, AdsType.NATIVE.value, uiType)
            // The arguments here are positional in the order ad type, ad unit, then uiType as the
            // position.
            MonitoringLoggerAds.recordEventClickAds("native", adUnit, uiType)
        }
    }
    override fun onAdImpression() {
        AdConfig.nativeImpressionCount = AdConfig.nativeImpressionCount + 1
        AdConfig.adShowCount = AdConfig.adShowCount + 1
        AdLogger.d(
            "AdManager",
            "NativeLoad ----> loadNative key = $key onAdImpression"
        )

        // Track ad show
        if (AdConfig.interEnabled) {
            manager.tracker.logAds(
                adsType = AdsType.NATIVE,
                adId = adUnit,
                loadStatus = StatusType.OK,
                statusFill = StatusType.OK,
                uiType = uiType,
                satisfying = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
            )
        }
        MonitoringLoggerAds.recordEventShowAds(
            adId = adUnit,
            contentType = "Ads",
            adsType = AdsType.NATIVE.value,
            loadStatus = StatusType.OK.value,
            statusFill = StatusType.OK.value,
            uiType = uiType,
            satisfying = if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value
        )
    }
}
