/*
 * Drives the full-screen events of a shown rewarded ad. It switches the open-ad loader off when
 * the ad shows and back on when it is dismissed, and it records dismissal times. Each event is
 * forwarded to the RewardedAdListener through manager.postCallback. It also fills in the shared
 * TrackingReward before passing it to manager.trackRewardEvent. The earned Ref.BooleanRef comes
 * from the creator and is read only at dismissal. onUserEarnedReward sends the AdValue it receives
 * to the monitoring, revenue, LTV and eCPM trackers. attempt is passed through as the event time.
 */
package ads2

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import app.ads.config.AdType
import app.ads.config.roundToDecimals
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingReward
import kotlin.jvm.internal.Ref
import revenue.AdRevenueReporter
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentEventCallback
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd

internal class RewardRealtimeCallback(
    private val ad: RewardedAd,
    private val adUnit: String,
    private val manager: AdManager,
    private val adId: String,
    private val listener: RewardedAdListener,
    private val reward: TrackingReward,
    private val attempt: Int,
    private val earned: Ref.BooleanRef
) : FullScreenContentEventCallback {
    /**
     * approve and status become OK on every dismissal, but unlock is OK only if earned.element is
     * true when the ad is closed.
     */
    override fun onAdDismissed() {
        super.onAdDismissed()
        AdLogger.d(
            "AdManager",
            "RT-4522 | AdManager -> showRewardRealtime: onAdDismissedFullScreenContent"
        )
        // This re-enables the open-ad loader that onAdShowed switched off, so the two calls
        // bracket the time the ad is on screen.
        manager.openAdsLoader.switchOnOff(true)
        // Both timestamps take separate readings of the wall clock, so they can differ by a
        // millisecond.
        AdConfig.adDismissedAt = System.currentTimeMillis()
        AdConfig.rewardDismissedAt = System.currentTimeMillis()
        manager.postCallback { notifyDismissed(listener) }
        reward.approve = StatusType.OK
        reward.unlock = if (earned.element) StatusType.OK else StatusType.NOK
        reward.status = StatusType.OK
        // status and unlockReward are always passed as OK here. Whether the reward was earned is
        // carried only by reward.unlock.
        manager.trackRewardEvent(
            reward = reward,
            status = StatusType.OK,
            unlockReward = StatusType.OK,
            time = attempt.toLong()
        )
    }
    private fun notifyDismissed(listener: RewardedAdListener) {
        listener.onAdDismissed()
    }
    override fun onAdFailedToShow(error: FullScreenContentError) {
        super.onAdFailedToShow(error)
        AdLogger.d(
            "AdManager",
            "RT-4522 | AdManager -> showRewardRealtime: onAdFailedToShowFullScreenContent: ${error.c()}"
        )
        // Every failed show adds one to the global show-failure counter.
        AdConfig.adShowFailCount = AdConfig.adShowFailCount + 1
        manager.postCallback { notifyShowError(listener, error) }
        reward.approve = StatusType.NOK
        reward.unlock = StatusType.NOK
        reward.status = StatusType.NOK
        // status is passed as OK even though all three reward fields were just set to NOK.
        // showError = true marks this as the failure path.
        manager.trackRewardEvent(
            reward = reward,
            status = StatusType.OK,
            unlockReward = StatusType.NOK,
            time = attempt.toLong(),
            showError = true
        )
    }
    /**
     * The helper reports the show error to the listener and then calls onAdLoaded on it, in that
     * order.
     */
    private fun notifyShowError(
        listener: RewardedAdListener,
        error: FullScreenContentError
    ) {
        listener.onAdFailedToShow(error)
        listener.onAdLoaded()
    }
    override fun onAdShowed() {
        super.onAdShowed()
        AdLogger.d(
            "AdManager",
            "RT-4522 | AdManager -> showRewardRealtime: onAdShowedFullScreenContent"
        )
        // The loader is switched off while the ad is on screen. Only onAdDismissed switches it
        // back on, because the show-failure path does not call switchOnOff.
        manager.openAdsLoader.switchOnOff(false)
        manager.postCallback { notifyShown(listener) }
    }
    private fun notifyShown(listener: RewardedAdListener) {
        listener.onAdImpression()
    }
    override fun onUserEarnedReward(value: AdValue) {
        super.onUserEarnedReward(value)

        val responseInfo = ad.getResponseInfo()
        // If the response has no loaded ad source, the name and id below fall back to the string
        // "none".
        val adNetwork = responseInfo.loadedAdSourceResponseInfo
        val adSourceName = adNetwork?.adSourceName ?: "none"
        val adSourceId = adNetwork?.adSourceId ?: "none"

        // The amount is value.valueMicros divided by 1,000,000, so 2500 becomes 0.0025. Precision is sent
        // as the enum ordinal converted to a Double.
        MonitoringLoggerAds.recordEventAdInfo(
            adType = "rewarded",
            value = value.valueMicros / 1000000.0,
            precision = value.precisionType.ordinal.toDouble(),
            adUnitId = adUnit,
            adSourceName = adSourceName,
            adSourceId = adSourceId,
            numTimesResponse = AdConfig.rewardedImpressionCount
        )
        AdRevenueTracker.trackAdImpression(
            adType = "rewarded",
            value = value.valueMicros / 1000000.0,
            precision = value.precisionType.ordinal.toDouble(),
            adUnit = adUnit,
            adSourceName = adSourceName,
            adSourceId = adSourceId,
            numTimesResponse = AdConfig.rewardedImpressionCount
        )
        manager.tracker.logAdImpressionInfo(
            type = AdsType.REWARDED,
            adId = adId,
            value = value.valueMicros / 1000000.0,
            precision = value.precisionType.ordinal.toDouble(),
            adUnit = adUnit,
            adSourceName = adSourceName,
            adSourceId = adSourceId,
            numTimesResponse = AdConfig.rewardedImpressionCount
        )

        // Only the LTV amount is rounded, to 6 decimals. Every other consumer gets the unrounded
        // valueMicros / 1,000,000.
        manager.tracker.addLtvAd((value.valueMicros / 1000000.0).roundToDecimals(6))
        manager.ecpmTracker.addRevenue(value.valueMicros / 1000000.0, value.currencyCode, AdType.REWARD)

        // dailyRevenue() is read after addRevenue above, and this event's value is added on top of
        // it. For example, 0.008 from dailyRevenue plus 0.0025 gives 0.0105.
        val totalRevenue =
            (manager.ecpmTracker.dailyRevenue() + value.valueMicros / 1000000.0).toFloat()

        // The threshold is compared against the Float sum. Sums below 0.01 send no daily revenue
        // event, while 0.0105 from the example above does send one.
        if (totalRevenue >= 0.01) {
            manager.tracker.sendBaseEvent(
                "ev2_g9_daily_ads_rev",
                ConversionEvent.builder()
                    .value(totalRevenue.toDouble())
                    .currency(value.currencyCode)
                    .build()
            )
        }
        AdRevenueReporter.report(
            value,
            "rewarded",
            adUnit,
            adSourceName,
            adSourceId
        )
    }
    override fun onAdClicked() {
        super.onAdClicked()
        // Clicks are tracked only when AdConfig.rewardEnabled is true, and adId fills the position
        // argument. The listener is notified regardless of the flag.
        if (AdConfig.rewardEnabled) {
            manager.tracker.logAdsClick(adUnit, AdsType.REWARDED.value, adId)
            MonitoringLoggerAds.recordEventClickAds("rewarded", adUnit, adId)
        }
        manager.postCallback { notifyClicked(listener) }
    }
    private fun notifyClicked(listener: RewardedAdListener) {
        listener.onAdClicked()
    }
    override fun onAdImpression() {
        super.onAdImpression()
        // This counter is read as numTimesResponse in onUserEarnedReward, so every impression
        // before that call raises the number reported there.
        AdConfig.rewardedImpressionCount = AdConfig.rewardedImpressionCount + 1
        manager.postCallback { notifyImpression(listener) }
    }
    private fun notifyImpression(listener: RewardedAdListener) {
        listener.onAdClicked()
    }
}
