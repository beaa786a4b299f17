/*
 * Adds a reward callback on top of the full-screen event callbacks.
 */
package app.ads.callback

import app.ads.model.EarnedRewardAd

interface RewardedEventListener : FullScreenEventListener {
    fun onUserEarnedReward(rewardItem: EarnedRewardAd)
}
