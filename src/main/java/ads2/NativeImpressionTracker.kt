/*
 * Counts native ad impressions only: each impression raises both global AdConfig counters by one,
 * with no logging or tracking.
 */
package ads2

import app.ads.config.AdConfig
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

/**
 * AdEventCallback that only counts native ad impressions.
 */
internal class NativeImpressionTracker : NativeAdEventCallback {
    override fun onAdImpression() {
        AdConfig.nativeImpressionCount = AdConfig.nativeImpressionCount + 1
        AdConfig.adShowCount = AdConfig.adShowCount + 1
    }
}
