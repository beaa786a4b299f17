/*
 * Counts each native ad impression into the shared AdConfig totals, nativeImpressionCount and
 * adShowCount, then logs it with the name given at construction; other ad events do nothing.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import app.ads.config.AdConfig
import app.ads.config.AdLogger

class CallbackAdListener(
    private val name: String
) : NativeAdEventCallback {

    override fun onAdImpression() {
        AdConfig.nativeImpressionCount += 1
        AdConfig.adShowCount += 1
        AdLogger.d("AdManager", "NativeLoad ----> $name  onAdImpression")
    }

    override fun onAdClosed() {}

    override fun onAdClicked() { }

    override fun onAdOpened() { }
}
