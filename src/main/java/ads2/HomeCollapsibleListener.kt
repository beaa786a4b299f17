/*
 * Reports a native ad load to the caller as true or false; a loaded ad is also published through
 * adManager.nativeHomeCollapsibleLive and given a HomeCollapsibleAdListener for impression
 * counting.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class HomeCollapsibleListener(
    private val adUnit: String,
    private val adManager: AdManager,
    private val callback: (Boolean) -> Unit
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds nativeHomeCollapsible  adUnit = $adUnit load success")
        // The ad is posted before the callback gets true, so postValue has already been called
        // when the callback runs.
        adManager.nativeHomeCollapsibleLive.postValue(nativeAd)
        callback.invoke(true)
        nativeAd.setAdEventCallback(HomeCollapsibleAdListener())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Failure reports false and leaves nativeHomeCollapsibleLive unchanged.
        callback.invoke(false)
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds nativeHomeCollapsible  adUnit = $adUnit load fail")
    }
}
