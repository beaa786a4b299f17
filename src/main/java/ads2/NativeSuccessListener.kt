/*
 * Handles the load result of the native ad tagged UIType.SETTING_SUCCESS. A loaded ad is published
 * through adManager.nativeSetSuccessLive, recorded with load status OK and given a
 * NativeSuccessAdListener for its impressions and clicks. A failed load is recorded with NOK, and
 * nothing is published. Each outcome reaches adManager.tracker only when AdConfig.nativeEnabled is
 * true, and MonitoringLoggerAds on every call.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType

/**
 * startTime must share the System.currentTimeMillis clock, and only MonitoringLoggerAds receives the
 * elapsed load time.
 */
class NativeSuccessListener(
    private val adUnit: String, private val adManager: AdManager,
    private val startTime: Long) : NativeAdLoaderCallback {


    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad ----> NativeAds NativeSuccess  adUnit = $adUnit load success")
        adManager.nativeSetSuccessLive.postValue(nativeAd)

        // Tracker logging needs nativeEnabled and carries no timeLoad. Its status follows
        // canRequestAds, not whether the load succeeded.
        if (AdConfig.nativeEnabled) {
            adManager.tracker.logAdEvent(adUnit,
                ContentType.ADS,
                AdsType.NATIVE,
                StatusType.OK,
                status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                uiType = UIType.SETTING_SUCCESS.value)
        }
        // Both millisecond values are cut to Int before subtracting. Int subtraction wraps, so the
        // result still equals the true elapsed time whenever that fits in an Int: a load finishing
        // 1.5 seconds after startTime gives 1500.
        MonitoringLoggerAds.recordEventLoadAds(adUnit, ContentType.ADS.value,
            AdsType.NATIVE.value, UIType.SETTING_SUCCESS.value, StatusType.OK.value, null, null, null, timeLoad = (System.currentTimeMillis().toInt() - startTime.toInt()))

        // The event listener is attached last, after publishing and logging, and gets the same
        // adUnit, so its show and click records use the same unit as this load record.
        nativeAd.setAdEventCallback(NativeSuccessAdListener(adManager, adUnit))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ----> NativeAds NativeSuccess  adUnit = $adUnit load fail")

        if (AdConfig.nativeEnabled) {
            adManager.tracker.logAdEvent(adUnit,
                ContentType.ADS,
                AdsType.NATIVE,
                StatusType.NOK,
                status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                uiType = UIType.SETTING_SUCCESS.value)
        }
        // Failure records the same fields as success except load status NOK, and no ad is
        // published or given an event listener.
        MonitoringLoggerAds.recordEventLoadAds(adUnit, ContentType.ADS.value,
            AdsType.NATIVE.value, UIType.SETTING_SUCCESS.value, StatusType.NOK.value, null, null, null, timeLoad = (System.currentTimeMillis().toInt() - startTime.toInt()))
    }
}
