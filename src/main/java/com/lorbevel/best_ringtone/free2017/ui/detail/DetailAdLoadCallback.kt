package com.lorbevel.best_ringtone.free2017.ui.detail

import ads2.RewardedAdListener
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError

/** Runs the callback when the ad is dismissed, fails to show or is not shown. */
class DetailAdLoadCallback(private val callback: Function0<Unit>?) : RewardedAdListener() {
    override fun onAdDismissed() {
        super.onAdDismissed()

        // Dismissal, show failure and no-show all run the same callback, so one ad can run it twice.
        callback?.invoke()
    }

    override fun onAdFailedToShow(error: FullScreenContentError) {
        super.onAdFailedToShow(error)

        callback?.invoke()
    }

    override fun onAdImpression() {
        // Impressions never run the callback.
        super.onAdImpression()
    }

    override fun onAdNotShown() {
        super.onAdNotShown()

        callback?.invoke()
    }
}
