/*
 * Turns a native ad load result into exactly one call of the supplied callback: the loaded ad on
 * success, null on failure. Both outcomes are handed to adManager.postOnMain rather than called
 * directly, and a loaded ad also gets a CallbackAdListener with the same name so its impressions
 * are counted.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class CallbackNativeListener(
    private val name: String,
    private val adUnit: String,
    private val adManager: AdManager,
    private val callback: (NativeAd?) -> Unit
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ----> $name  adUnit = $adUnit load success")
        adManager.postOnMain { notifyLoaded(callback, nativeAd) }
        nativeAd.setAdEventCallback(CallbackAdListener(name))
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        adManager.postOnMain { notifyFailed(callback) }
        AdLogger.d("AdManager", "NativeLoad RT-4055 ----> $name  adUnit = $adUnit load fail")
    }

    private fun notifyFailed(callback: (NativeAd?) -> Unit) {
        // Null is the only failure signal; the LoadAdError itself is not passed on.
        callback.invoke(null)
    }

    private fun notifyLoaded(callback: (NativeAd?) -> Unit, nativeAd: NativeAd) {
        callback.invoke(nativeAd)
    }
}
