/*
 * Reacts to click and impression events of a native ad shown on the AGE1 or AGE2 screen, with
 * isAge2 choosing the screen type. Clicks are tracked only when AdConfig.rewardEnabled is true.
 * Each impression bumps the global native impression and show counters and is always sent to
 * MonitoringLoggerAds. It reaches manager.tracker only when AdConfig.interEnabled is true.
 * NativeAgeLoadCallback attaches one of these to each age ad it loads, passing the same key, ad
 * unit and flag.
 */
package ads2

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

internal class NativeAgeImpressionCallback(
    private val key: String,
    private val manager: AdManager,
    private val adUnit: String,
    private val isAge2: Boolean
) : NativeAdEventCallback {
    /**
     * Open and close events are ignored.
     */
    override fun onAdOpened() = Unit
    override fun onAdClosed() = Unit
    override fun onAdClicked() {
        if (AdConfig.rewardEnabled) {
            manager.tracker.logAdsClick(
                adsId = adUnit,
                adsType = AdsType.NATIVE.value,
                uiType = if (isAge2) UIType.AGE2.value else UIType.AGE1.value
            )
            // The screen type goes in the position argument here, while the tracker call above
            // receives it as uiType.
            MonitoringLoggerAds.recordEventClickAds(
                adType = "native",
                adId = adUnit,
                position = if (isAge2) UIType.AGE2.value else UIType.AGE1.value
            )
        }
    }
    override fun onAdImpression() {
        // Both AdConfig counters rise by exactly one per impression event. The other native
        // impression callbacks write the same two counters.
        AdConfig.nativeImpressionCount = AdConfig.nativeImpressionCount + 1
        AdConfig.adShowCount = AdConfig.adShowCount + 1
        AdLogger.d(
            "AdManager",
            "NativeLoad ----> NativeAds $key  onAdImpression"
        )

        // Track ad show
        if (AdConfig.interEnabled) {
            manager.tracker.logAds(
                adsType = AdsType.NATIVE,
                adId = adUnit,
                loadStatus = StatusType.OK,
                statusFill = StatusType.OK,
                uiType = if (isAge2) UIType.AGE2.value else UIType.AGE1.value,
                satisfying = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
            )
        }
        // Unlike the tracker call, the monitoring event is not gated by any config flag.
        MonitoringLoggerAds.recordEventShowAds(
            adId = adUnit,
            contentType = "Ads",
            adsType = AdsType.NATIVE.value,
            loadStatus = StatusType.OK.value,
            statusFill = StatusType.OK.value,
            uiType = if (isAge2) UIType.AGE2.value else UIType.AGE1.value,
            satisfying = if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value
        )
    }
}
