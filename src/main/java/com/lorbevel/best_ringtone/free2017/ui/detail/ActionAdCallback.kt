/*
 * Wraps an optional callback as a rewarded-ad listener, running it when the ad loads, fails to
 * show or is dismissed, so it can run more than once for a single ad.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import ads2.RewardedAdListener
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

class ActionAdCallback(private val callback: (() -> Unit)?) : RewardedAdListener() {
    override fun onAdFailedToShow(error: FullScreenContentError) {
        super.onAdFailedToShow(error)
        callback?.invoke()
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        callback?.invoke()
    }

    override fun onAdImpression() {
        // Impressions only defer to the base listener and never trigger the callback.
        super.onAdImpression()
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        callback?.invoke()
    }
}
