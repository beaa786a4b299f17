/*
 * Receives the result of a keyed native ad load. On success it caches the ad in
 * manager.nativeCache under key, posts it to that key's LiveData and reports the load. It then
 * attaches a NativeImpressionCallback carrying the same key, ad unit and uiType. On failure it
 * only logs and reports. manager.tracker is called only when AdConfig.nativeEnabled is true,
 * whereas MonitoringLoggerAds is called on every outcome.
 */
package ads2

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.StatusType
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

internal class NativeLoadCallback(
    private val key: String,
    private val adUnit: String,
    private val manager: AdManager,
    private val startMillis: Long,
    private val uiType: String
) : NativeAdLoaderCallback {
    override fun onNativeAdLoaded(ad: NativeAd) {
        AdLogger.d(
            "AdManager",
            "NativeLoad RT-4055 ----> loadNative key = $key, adUnit = $adUnit load success"
        )
        // The ad is cached before it is posted, so an observer that reacts to the post and reads
        // nativeCache[key] finds the new ad. A second successful load for the same key replaces
        // the cached entry.
        manager.nativeCache[key] = ad
        manager.getOrCreateLiveData(key).postValue(ad)

        // Track load success
        if (AdConfig.nativeEnabled) {
            // The duration is the current wall-clock time minus startMillis. A request that starts
            // at 1,000 ms and loads at 3,400 ms logs 2,400.
            manager.tracker.logLoadAds(
                adsId = adUnit,
                contentType = ContentType.ADS,
                adsType = AdsType.NATIVE,
                statusLoad = StatusType.OK,
                satisfying = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                time = System.currentTimeMillis() - startMillis,
                uiType = uiType
            )
        }
        MonitoringLoggerAds.recordEventLoadAds(
            adId = adUnit,
            contentType = ContentType.ADS.value,
            adsType = AdsType.NATIVE.value,
            uiType = uiType,
            statusLoad = StatusType.OK.value,
            mediationPath = null,
            adSourceName = null,
            adSourceId = null,
            time = System.currentTimeMillis().toInt() - startMillis.toInt()
        )
        // The event callback is attached only after caching, posting and reporting, so any
        // impression tracking starts from this point.
        ad.setAdEventCallback(NativeImpressionCallback(key, manager, adUnit, uiType))
    }

    /**
     * On failure neither nativeCache nor the key's LiveData is touched, so an earlier ad for this
     * key stays in place.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d(
            "AdManager",
            "NativeLoad RT-4055 ----> loadNative key = $key, " +
                    "adUnit = $adUnit load fail: ${adError.message}"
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
                uiType = uiType
            )
        }
        MonitoringLoggerAds.recordEventLoadAds(
            adId = adUnit,
            contentType = ContentType.ADS.value,
            adsType = AdsType.NATIVE.value,
            uiType = uiType,
            statusLoad = StatusType.NOK.value,
            mediationPath = null,
            adSourceName = null,
            adSourceId = null,
            time = System.currentTimeMillis().toInt() - startMillis.toInt()
        )
    }
}
