/*
 * Adds one to AdConfig.nativeImpressionCount and one to AdConfig.adShowCount on each impression of
 * the attached ad; other events do nothing.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import app.ads.config.AdConfig

class EditAlarmAdListener : NativeAdEventCallback {

    override fun onAdImpression() {
        AdConfig.nativeImpressionCount += 1
        AdConfig.adShowCount += 1
    }

    override fun onAdClicked() {}

    override fun onAdOpened() {}

    override fun onAdClosed() {}
}
