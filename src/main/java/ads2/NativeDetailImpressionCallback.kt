/*
 * Counts each impression of the detail-screen native ad in the two global AdConfig counters and
 * logs it. Open, close and click events are ignored, and no tracking events are sent.
 */
package ads2

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

internal class NativeDetailImpressionCallback : NativeAdEventCallback {
    override fun onAdOpened() = Unit
    override fun onAdClosed() = Unit
    override fun onAdClicked() = Unit
    override fun onAdImpression() {
        AdConfig.nativeImpressionCount = AdConfig.nativeImpressionCount + 1
        AdConfig.adShowCount = AdConfig.adShowCount + 1
        AdLogger.d(
            "AdManager",
            "NativeLoad ----> NativeAds Detail  onAdImpression"
        )
    }
}
