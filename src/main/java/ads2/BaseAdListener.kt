package ads2

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

/**
 * What a loader tells its caller about one ad; every step is optional to handle.
 */
open class BaseAdListener {
    open fun onAdLoaded() {}
    open fun onAdLoadSuccess() {}
    open fun onAdFailedToLoad() {}
    open fun onAdShown() {}
    open fun onAdShowed() {}
    open fun onAdNotShown() {}
    open fun onAdFailedToShow(error: FullScreenContentError) {}
    open fun onAdImpression() {}
    open fun onAdClicked() {}
    open fun onAdDismissed() {}
}
