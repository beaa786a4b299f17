/*
 * Publishes a successfully loaded native ad through adManager.nativeHomeLive and attaches
 * NativeDetailImpressionCallback, whose methods are all empty, so this ad's impressions change no
 * AdConfig counter. A failed load is only logged: nativeHomeLive is left as it was and no caller
 * is told.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class DetailNativeLoadListener(
    private val adUnit: String,
    private val adManager: AdManager
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ----> NativeAds Detail  adUnit = $adUnit load success")
        adManager.nativeHomeLive.postValue(nativeAd)
        nativeAd.setAdEventCallback(NativeDetailImpressionCallback())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ----> NativeAds Detail  adUnit = $adUnit load fail")
    }
}
