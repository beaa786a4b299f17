/*
 * Reports a native ad load to the caller as a Boolean; on success it also publishes the ad through
 * adManager.nativeFullLive and attaches a FullRequestRingtoneAdListener for impression counting.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class FullRequestRingtoneListener(
    private val adUnit: String,
    private val callback: (Boolean) -> Unit,
    private val adManager: AdManager
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeFullRequestRingtone  adUnit = $adUnit load success")
        // The callback runs before postValue is called, so code inside it cannot yet find this ad
        // in nativeFullLive.
        callback.invoke(true)
        adManager.nativeFullLive.postValue(nativeAd)
        nativeAd.setAdEventCallback(FullRequestRingtoneAdListener())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeFullRequestRingtone  adUnit = $adUnit load fail")
        // On failure only false is reported; nativeFullLive is left untouched.
        callback.invoke(false)
    }
}
