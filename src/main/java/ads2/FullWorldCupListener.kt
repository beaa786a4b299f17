/*
 * Signals a native ad load to the caller with true or false; on success it also posts the ad to
 * adManager.nativeFullWorldLive and attaches a FullWorldCupAdListener so impressions are counted.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class FullWorldCupListener(
    private val adUnit: String,
    private val callback: (Boolean) -> Unit,
    private val adManager: AdManager
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeFullWorldCup  adUnit = $adUnit load success")
        // True is delivered before the ad is posted to nativeFullWorldLive, so the callback cannot
        // rely on finding it there yet.
        callback.invoke(true)
        adManager.nativeFullWorldLive.postValue(nativeAd)
        nativeAd.setAdEventCallback(FullWorldCupAdListener())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeFullWorldCup  adUnit = $adUnit load fail")
        callback.invoke(false)
    }
}
