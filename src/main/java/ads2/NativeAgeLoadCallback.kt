/*
 * Receives the result of a native ad load for the AGE1 or AGE2 screen. On success it posts the ad
 * to the LiveData that isAge2 selects, reports the load, and then attaches a
 * NativeAgeImpressionCallback. That callback tracks later clicks and impressions with the same
 * key, ad unit and screen. On failure it only logs and reports. manager.tracker is called only
 * when AdConfig.nativeEnabled is true, whereas MonitoringLoggerAds is called on both paths.
 * startMillis is the wall-clock start of the request and is used for the load durations.
 */
package ads2

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

internal class NativeAgeLoadCallback(
    private val key: String,
    private val adUnit: String,
    private val isAge2: Boolean,
    private val manager: AdManager,
    private val startMillis: Long
) : NativeAdLoaderCallback {
    override fun onNativeAdLoaded(ad: NativeAd) {
        AdLogger.d(
            "AdManager",
            "NativeLoad RT-4055 ----> NativeAds $key  adUnit = $adUnit load success"
        )
        if (isAge2) {
            // postValue lets this callback hand the ad over from any thread. Observers receive it
            // later on the main thread, and if values are posted in quick succession, only the
            // last may be delivered.
            manager.nativeAge2Live.postValue(ad)
        } else {
            manager.nativeAge1Live.postValue(ad)
        }

        // Track load success
        if (AdConfig.nativeEnabled) {
            // The duration is the current wall-clock time minus startMillis. A request that starts
            // at 5,000 ms and loads at 6,200 ms logs 1,200.
            manager.tracker.logLoadAds(
                adsId = adUnit,
                contentType = ContentType.ADS,
                adsType = AdsType.NATIVE,
                statusLoad = StatusType.OK,
                satisfying = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                time = System.currentTimeMillis() - startMillis,
                uiType = if (isAge2) UIType.AGE2.value else UIType.AGE1.value
            )
        }
        MonitoringLoggerAds.recordEventLoadAds(
            adId = adUnit,
            contentType = ContentType.ADS.value,
            adsType = AdsType.NATIVE.value,
            uiType = if (isAge2) UIType.AGE2.value else UIType.AGE1.value,
            statusLoad = StatusType.OK.value,
            mediationPath = null,
            adSourceName = null,
            adSourceId = null,
            time = System.currentTimeMillis().toInt() - startMillis.toInt()
        )
        // The event callback is attached last, after the ad is posted and reported. Until this
        // line runs, no impression callback is set on the ad.
        ad.setAdEventCallback(NativeAgeImpressionCallback(key, manager, adUnit, isAge2))
    }

    /**
     * A failed load posts nothing, so the age LiveData keeps whatever ad it held before.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d(
            "AdManager",
            "NativeLoad RT-4055 ----> NativeAds $key  adUnit = $adUnit load fail"
        )

        // Track load failure
        if (AdConfig.nativeEnabled) {
            manager.tracker.logLoadAds(
                adsId = adUnit,
                contentType = ContentType.ADS,
                adsType = AdsType.NATIVE,
                statusLoad = StatusType.NOK,
                satisfying = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                time = System.currentTimeMillis() - startMillis,
                uiType = if (isAge2) UIType.AGE2.value else UIType.AGE1.value
            )
        }
        MonitoringLoggerAds.recordEventLoadAds(
            adId = adUnit,
            contentType = ContentType.ADS.value,
            adsType = AdsType.NATIVE.value,
            uiType = if (isAge2) UIType.AGE2.value else UIType.AGE1.value,
            statusLoad = StatusType.NOK.value,
            mediationPath = null,
            adSourceName = null,
            adSourceId = null,
            time = System.currentTimeMillis().toInt() - startMillis.toInt()
        )
    }
}
