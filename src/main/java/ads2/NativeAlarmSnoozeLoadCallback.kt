/*
 * Handles the load of the alarm-snooze native ad. On success it posts the ad to
 * manager.nativeSnoozeLive, passes it to the optional onLoaded hook and attaches a
 * NativeImpressionTracker. On failure it logs and calls the optional onFailed hook. No tracking or
 * monitoring events are sent from here.
 */
package ads2

import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback

internal class NativeAlarmSnoozeLoadCallback(
    private val adUnit: String,
    private val manager: AdManager,
    private val onLoaded: ((NativeAd) -> Unit)?,
    private val onFailed: (() -> Unit)?
) : NativeAdLoaderCallback {
    override fun onNativeAdLoaded(ad: NativeAd) {
        AdLogger.d(
            "AdManager",
            "NativeLoad RT-4055 ---> NativeAds NativeAlarmSnooze adUnit = $adUnit load success"
        )
        manager.nativeSnoozeLive.postValue(ad)
        // A null hook is skipped. The LiveData post above happens whether or not a hook is given.
        onLoaded?.let { it(ad) }

        ad.setAdEventCallback(NativeImpressionTracker())
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        AdLogger.d(
            "AdManager",
            "NativeLoad RT-4055 ---> NativeAds NativeAlarmSnooze adUnit = $adUnit load fail: ${adError.message}"
        )

        // Nothing is posted on failure, so nativeSnoozeLive keeps its previous value.
        onFailed?.let { it() }
    }
}
