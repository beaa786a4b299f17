/*
 * Follows a rewarded ad's events through a BooleanRef shared with the fragment and reports to the
 * fragment when the flow ends. An impression clears the flag and onUserEarnedReward sets it.
 * Dismissal calls onRewardCompletedOrFailed only if the flag is set. A show failure or a load
 * clears the flag and always calls the fragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import ads2.RewardedAdListener
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import kotlin.jvm.internal.Ref

class RewardAdCallback(
    private val rewardEarned: Ref.BooleanRef,
    private val fragment: ScreenAiProcessFragment
) : RewardedAdListener() {
    override fun onAdDismissed() {
        super.onAdDismissed()
        // If the ad is dismissed without an earned reward, the fragment is not called.
        if (rewardEarned.element) fragment.onRewardCompletedOrFailed()
    }

    override fun onAdFailedToShow(adError: FullScreenContentError) {
        super.onAdFailedToShow(adError)
        rewardEarned.element = false
        fragment.onRewardCompletedOrFailed()
    }

    override fun onAdImpression() {
        super.onAdImpression()
        rewardEarned.element = false
    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        super.onUserEarnedReward(rewardItem)
        rewardEarned.element = true
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        rewardEarned.element = false
        fragment.onRewardCompletedOrFailed()
    }
}
