/*
 * Handles the load result of the native ad tagged UIType.INTRO. A loaded ad is published through
 * adManager.nativeSplashLive, recorded with load status OK and given a WelcomeAdListener. A failed
 * load is recorded with NOK, and nothing is published. Tracker records carry a Long elapsed time
 * computed directly. Monitoring records compute it from Int-truncated millisecond values, and
 * startTime must come from System.currentTimeMillis for either to mean anything.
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

class WelcomeRateListener(
    private val adUnit: String,
    private val adManager: AdManager,
    private val startTime: Long
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ----> ShowRate NativeAdsWelcome  adUnit = $adUnit load success")
        adManager.nativeSplashLive.postValue(nativeAd)

        // Tracker logging is gated on nativeEnabled, while MonitoringLoggerAds below records regardless.
        // The named status follows canRequestAds, not the load result.
        if (AdConfig.nativeEnabled){
            // Here timeLoad is a plain Long difference, e.g. 800 for a load finishing 0.8 seconds
            // after startTime.
            adManager.tracker.logAdEvent(adUnit,
                ContentType.ADS,
                AdsType.NATIVE,
                StatusType.OK,
                status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                uiType = UIType.INTRO.value,
                timeLoad = System.currentTimeMillis() - startTime)
        }
        // Truncating both values to Int before subtracting still yields the same 800 as the
        // tracker, because Int subtraction wraps; the two agree whenever the elapsed time fits in
        // an Int.
        MonitoringLoggerAds.recordEventLoadAds(adUnit, ContentType.ADS.value,
            AdsType.NATIVE.value, UIType.INTRO.value, StatusType.OK.value, null, null, null, timeLoad = (System.currentTimeMillis().toInt() - startTime.toInt()))

        // Attached after publishing and logging, with the same adUnit, so the show and click
        // records match this load record.
        nativeAd.setAdEventCallback(WelcomeAdListener(adManager, adUnit))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ----> ShowRate NativeAdsWelcome  adUnit = $adUnit load fail")

        // Failure uses the same gate and fields as success, with load status NOK; the elapsed time
        // is still measured from startTime.
        if (AdConfig.nativeEnabled) {
            adManager.tracker.logAdEvent(adUnit,
                ContentType.ADS,
                AdsType.NATIVE,
                StatusType.NOK,
                status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                uiType = UIType.INTRO.value,
                timeLoad = System.currentTimeMillis() - startTime)
        }
        // Unlike the tracker record, this failure record is written even when nativeEnabled is
        // false, and no ad is published or given an event listener.
        MonitoringLoggerAds.recordEventLoadAds(adUnit, ContentType.ADS.value,
            AdsType.NATIVE.value, UIType.INTRO.value, StatusType.NOK.value, null, null, null, timeLoad = (System.currentTimeMillis().toInt() - startTime.toInt()))
    }
}
