/*
 * Each impression of the attached ad adds one to AdConfig.nativeImpressionCount and one to
 * AdConfig.adShowCount; the other three events are ignored.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import app.ads.config.AdConfig

class HomeCollapsibleAdListener : NativeAdEventCallback {

    override fun onAdImpression() {
        AdConfig.nativeImpressionCount += 1
        AdConfig.adShowCount += 1
    }

    override fun onAdClicked() {}

    override fun onAdOpened() {}

    override fun onAdClosed() {}
}
