package ads2

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

/**
 * A listener of a full-screen ad that can also grant the user a reward.
 */
open class RewardedAdListener : BaseAdListener() {
    open fun onUserEarnedReward(rewardItem: RewardItem) {}
}
