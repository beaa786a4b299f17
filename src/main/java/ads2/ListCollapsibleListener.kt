/*
 * Reports a native ad load to the caller as true or false; a loaded ad is also published through
 * adManager.nativeListCollapsibleLive and given a ListCollapsibleAdListener for impression
 * counting.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class ListCollapsibleListener(
    private val adUnit: String,
    private val callback: (Boolean) -> Unit,
    private val adManager: AdManager
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds nativeListCollapsible  adUnit = $adUnit load success")
        // True is sent before postValue is called, so the callback cannot yet find this ad in
        // nativeListCollapsibleLive.
        callback.invoke(true)
        adManager.nativeListCollapsibleLive.postValue(nativeAd)
        nativeAd.setAdEventCallback(ListCollapsibleAdListener())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds nativeListCollapsible  adUnit = $adUnit load fail")
        // Failure reports false and leaves nativeListCollapsibleLive unchanged.
        callback.invoke(false)
    }
}
