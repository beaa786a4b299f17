/*
 * On a successful load, publishes the ad through adManager.nativeEditLive and attaches an
 * EditAlarmAdListener so later impressions reach the AdConfig counters. Failures are only logged:
 * there is no callback, and nativeEditLive is not touched, so anything posted there earlier stays.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

class EditAlarmNativeListener(
    private val adUnit: String,
    private val adManager: AdManager
) : NativeAdLoaderCallback {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeEditAlarm  adUnit = $adUnit load success")
        adManager.nativeEditLive.postValue(nativeAd)
        nativeAd.setAdEventCallback(EditAlarmAdListener())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d("AdManager", "NativeLoad RT-4055 ---> NativeAds NativeEditAlarm  adUnit = $adUnit load fail")
    }
}
