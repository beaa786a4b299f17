/*
 * Ignores all four native ad events, so an ad using it changes no counter and logs nothing.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback

class NativeDetailImpressionCallback : NativeAdEventCallback {

    override fun onAdImpression() {}

    override fun onAdClicked() {}

    override fun onAdOpened() {}

    override fun onAdClosed() {}
}
