/*
 * Wraps another RewardedAdListener and relays each event to the same-named method on it. Most
 * events are relayed through manager.postCallback, but show failures and onAdLoaded are passed to
 * the wrapped listener directly. On impression it also switches the open-ad loader off before
 * notifying. The manager is used only for postCallback and for the open-ad loader switch.
 */
package ads2

import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem

internal class RewardedAdsLoaderCallback(
    private val listener: RewardedAdListener,
    private val manager: AdManager
) : RewardedAdListener() {
    override fun onAdShown() {
        manager.postCallback { notifyLoaded(listener) }
    }
    private fun notifyLoaded(listener: RewardedAdListener) {
        listener.onAdShown()
    }
    override fun onAdDismissed() {
        manager.postCallback { notifyClosed(listener) }
    }
    private fun notifyClosed(listener: RewardedAdListener) {
        listener.onAdDismissed()
    }
    override fun onAdFailedToShow(error: FullScreenContentError) {
        // super runs first, and then the wrapped listener is called directly rather than through
        // postCallback.
        super.onAdFailedToShow(error)
        AdLogger.log("RewardedAdsLoader-----onShowAdsError: doing show rewarded inter")
        listener.onAdFailedToShow(error)
    }
    override fun onAdClicked() {
        manager.postCallback { notifyEarned(listener) }
    }
    private fun notifyEarned(listener: RewardedAdListener) {
        listener.onAdClicked()
    }
    override fun onAdImpression() {
        // The open-ad loader is switched off here, and nothing in this class switches it back on.
        manager.openAdsLoader.switchOnOff(false)
        manager.postCallback { notifyShown(listener) }
    }
    private fun notifyShown(listener: RewardedAdListener) {
        listener.onAdImpression()
    }
    override fun onUserEarnedReward(rewardedItem: RewardItem) {
        // super runs before the reward item is queued for the wrapped listener.
        super.onUserEarnedReward(rewardedItem)
        manager.postCallback { notifyRewardItem(listener, rewardedItem) }
    }
    private fun notifyRewardItem(listener: RewardedAdListener, rewardedItem: RewardItem) {
        listener.onUserEarnedReward(rewardedItem)
    }
    override fun onAdLoaded() {
        AdLogger.log("RewardedAdsLoader-----onShowAdsError: doing show rewarded inter")
        // The wrapped listener is called directly, like the show-failure path, rather than through
        // postCallback.
        listener.onAdLoaded()
    }
}
