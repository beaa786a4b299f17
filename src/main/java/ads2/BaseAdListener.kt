package ads2

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

/**
 * What a loader tells its caller about one ad; every step is optional to handle. The app's
 * listeners name "no ad was shown, go on" in two ways: the ad manager calls onAdNotShown, and a
 * listener that waits on onAdLoaded for it hears it too.
 */
open class BaseAdListener {
    open fun onAdLoaded() {}
    open fun onAdLoadSuccess() {}
    open fun onAdFailedToLoad() {}
    open fun onAdShown() {}
    open fun onAdShowed() {}
    open fun onAdNotShown() = onAdLoaded()
    open fun onAdFailedToShow(error: FullScreenContentError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdDismissed() {}
}
