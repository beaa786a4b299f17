/*
 * On a successful load, publishes the ad through adManager.nativeWorldCupSuccessLive and attaches
 * a SetAlarmWorldCupAdListener for impression counting. A failure is only logged: there is no
 * callback, and the published value is not touched.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * The listener keeps no result of its own; callers can see a success only through
 * nativeWorldCupSuccessLive.
 */
class SetAlarmWorldCupListener(
    private val adUnit: String,
    private val adManager: AdManager
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeSetAlarmWorldCupSuccess  adUnit = $adUnit load success")
        adManager.nativeWorldCupSuccessLive.postValue(nativeAd)
        nativeAd.setAdEventCallback(SetAlarmWorldCupAdListener())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeSetAlarmWorldCupSuccess  adUnit = $adUnit load fail")
    }
}
