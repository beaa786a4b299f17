/*
 * Logs each native ad impression under the AdManager tag and ignores clicks, opens and closes, so
 * no AdConfig counter changes.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import app.ads.config.AdLogger

class AlternateAdListener : NativeAdEventCallback {

    override fun onAdImpression() {
        AdLogger.d("AdManager", "NativeLoad ----> NativeAlternate  onAdImpression")
    }

    override fun onAdClicked() {}

    override fun onAdOpened() {}

    override fun onAdClosed() {}
}
