/*
 * Loads and shows one rewarded interstitial ad at a time through the Google mobile ads SDK. The
 * held ad and a loading flag stop a second request. loadAd requests an ad when config flags allow
 * it, and a failed manual load starts a delayed retry chain through handleAutoLoadAds, capped at
 * numberRetryLoadAds attempts. showAd attaches an event callback to the held ad and then shows it;
 * the callback reports paid revenue to several trackers and, on dismissal or show failure,
 * releases the ad and restarts loading. Earning the reward only sets a flag that dismissal reads
 * to choose the tracked outcome, and sendTrackingEvent logs the reward record and then starts a
 * new one.
 */
package app.ads.rewarded

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem
import ads2.BaseAdListener
import ads2.BaseAdLoader
import ads2.DataBucketTrackingManager
import ads2.MonitoringLoggerAds
import ads2.RewardedAdListener
import analytics.events.AnalyticsTracker
import android.app.Activity
import android.content.Context
import app.ads.config.AdConfig
import app.ads.config.AdLogger
import app.ads.config.AdType
import app.ads.config.roundToDecimals
import revenue.AdRevenueReporter
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingReward
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds at most one loaded ad; context goes to the base loader, and eventTrackingManager receives
 * load, impression, click and reward events.
 */
class RewardedInterAdsLoader(
    private val context: Context,
    val eventTrackingManager: AnalyticsTracker
) : BaseAdLoader(context) {

    /**
     * The ad waiting to be shown. While it is non-null, loadAd skips; while it is null, showAd
     * ends early. release() clears it after dismissal or a show failure.
     */
    private var rewardedAd: RewardedInterstitialAd? = null
    /**
     * Weak, so keeping the activity here does not stop it from being garbage collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var loadContext: Context? = null
    private var adUnitId: String = ""
    /**
     * True from the start of a request until its load callback. It blocks both loadAd and showAd,
     * and setLoadingState can overwrite it from outside.
     */
    private var loading: Boolean = false
    /**
     * Tracking record built up over one show and replaced with a fresh one after each
     * sendTrackingEvent.
     */
    var reward: TrackingReward = TrackingReward()
        private set
    private var adsType: AdsType = AdsType.REWARDED_INTER
    /**
     * Set by the reward callback, then read and cleared in onAdDismissedFullScreenContent() to
     * choose the tracked unlock result.
     */
    private var rewarded = false
    /**
     * Guards the retry chain. A failed manual load clears it when it starts a chain, so a second
     * failure cannot start another; a load success or reaching the retry limit sets it again.
     */
    private var autoLoadEnabled = true

    /**
     * Launches block on a new main-thread coroutine scope, so listener callbacks run on the main
     * thread. The block is dispatched later rather than run inline.
     */
    private fun runOnMain(block: () -> Unit) {
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { block() }
    }

    /**
     * Runs one step of the retry chain: after the optional delay it calls loadAd as an auto-load,
     * and the listener's onAdDismissed, which loadAd calls on failure, schedules count + 1.
     * Success or a skipped load ends the chain. For example, with numberRetryLoadAds at 3, counts
     * up to 3 load and count 4 stops the chain and re-enables autoLoadEnabled.
     */
    override fun handleAutoLoadAds(count: Int, isDelay: Boolean) {
        if (count > numberRetryLoadAds) {
            autoLoadEnabled = true
            return
        }
        // With isDelay false the load is still posted through runOnDelay, but with zero delay.
        val delay = if (isDelay) timeDelayLoadAds else 0
        runOnDelay(delay.toLong()) {
            AdLogger.d("AdManager", "RewardedInterAdsLoader-----handlerAutoLoadRewardedInterAds count:$count")
            loadAd(object : BaseAdListener() {
                override fun onAdDismissed() {
                    super.onAdDismissed()
                    handleAutoLoadAds(count + 1, true)
                }
            }, true)
        }
    }

    /**
     * The flag is set before forwarding because dismissal reads it to pick the tracked outcome.
     */
    private fun onRewardEarned(listener: RewardedAdListener, rewardItem: RewardItem) {
        rewarded = true
        listener.onUserEarnedReward(rewardItem)
    }

    /**
     * Completes the current reward record with ad unit and position, and logs it to the analytics
     * tracker when ads are enabled. It is logged to the monitoring logger in every case. It then
     * starts a new record that carries over only the ad unit and popup value. The unlock argument
     * goes only to the monitoring logger.
     */
    fun sendTrackingEvent(
        isLoad: StatusType? = null,
        isShow: StatusType? = null,
        uiType: String? = null,
        unlock: StatusType? = StatusType.OK
    ) {
        // A missing popup value defaults to REQUIRE and is copied into the next record.
        val inPopup = reward.inPopup ?: PopUpReward.REQUIRE
        reward.adUnit = adUnitId
        reward.adPosition = uiType
        reward.inPopup = inPopup

        if (AdConfig.adsEnabled) {
            // The request-ads status is OK only while ads can currently be requested.
            eventTrackingManager.logRewardAd(adsType, reward, isLoad, isShow, null, if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK, 0)
        }

        MonitoringLoggerAds.recordEventRewardAds(
            adsUnitId = reward.adUnit.toString(),
            contentType = "Ads",
            adsType = adsType.value,
            inPopup = reward.inPopup?.value,
            isLoad = isLoad?.value,
            isShow = isShow?.value,
            approve = reward.approve.value,
            adsPosition = reward.adPosition,
            status = reward.status.value,
            rwdTime = 0,
            unlock = unlock?.value,
            requestAds = (if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK).value,
            abTest = 0
        )

        // Because of this reset, the approve, status and unlock values set at dismissal apply to
        // one event only.
        reward = TrackingReward()
        reward.adUnit = adUnitId
        reward.inPopup = inPopup
    }

    /**
     * Requests a new ad unless config blocks requests, an ad is already held or a load is in
     * flight. A skipped call answers only onAdLoadSuccess, which ends a retry chain.
     */
    override fun loadAd(listener: BaseAdListener, isAutoLoad: Boolean) {
        if (!AdConfig.canRequestAds || AdConfig.consentGiven || !AdConfig.rewardedInterAllowed || rewardedAd != null || loading) {
            AdLogger.d("AdManager", "-----rewarded inter not load key adUnit= $adUnitId")
            listener.onAdLoadSuccess()
            return
        }
        // Set before the request so a second call during loading is skipped.
        loading = true
        AdLogger.d("AdManager", "-----handler loadAd RewardedInter key $adUnitId")
        val adRequest = buildAdRequest(adUnitId)
        RewardedInterstitialAd.load(adRequest, object : AdLoadCallback<RewardedInterstitialAd> {
            // On success the ad is stored, loading ends and the retry guard is re-armed; the
            // listener then gets onAdShown and then onAdLoadSuccess.
            override fun onAdLoaded(rewardedInterstitialAd: RewardedInterstitialAd) {
                rewardedAd = rewardedInterstitialAd
                loading = false
                autoLoadEnabled = true
                if (AdConfig.nativeEnabled) {
                    eventTrackingManager.logLoadAds(
                        adUnit = adUnitId,
                        contentType = ContentType.ADS,
                        adType = AdsType.REWARDED_INTER,
                        status = StatusType.OK,
                        requestAd = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                    )
                }
                AdLogger.d("AdManager", "-----rewarded inter load success")
                listener.onAdShown()
                listener.onAdLoadSuccess()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                loading = false
                // Only a failed manual load starts a retry chain, and only when none is running.
                // Failures inside the chain retry through the listener's onAdDismissed instead.
                if (!isAutoLoad && autoLoadEnabled) {
                    autoLoadEnabled = false
                    handleAutoLoadAds(1, true)
                }
                AdLogger.d("AdManager", "-----rewarded inter load fail")
                if (AdConfig.nativeEnabled) {
                    eventTrackingManager.logLoadAds(
                        adUnit = adUnitId,
                        contentType = ContentType.ADS,
                        adType = AdsType.REWARDED_INTER,
                        status = StatusType.NOK,
                        requestAd = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                    )
                }
                // onAdDismissed is the signal the retry chain's listener reacts to;
                // onAdLoadSuccess follows on failure too.
                listener.onAdDismissed()
                listener.onAdLoadSuccess()
            }
        })
    }

    fun setAdsRewardedInterId(adsRewardedInterId: String) {
        adUnitId = adsRewardedInterId
    }

    fun setLoadingState(isLoading: Boolean) {
        loading = isLoading
    }

    /**
     * Drops the held ad so the next loadAd can request again.
     */
    override fun release() {
        rewardedAd = null
    }

    fun seContextLoadAd(context: Context) {
        loadContext = context
    }

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Shows the held ad, maps the SDK's full-screen events to listener calls and tracking, and
     * records uiType as the ad position.
     */
    override fun showAd(activity: Activity, uiType: String, rwdTime: Int?, listener: RewardedAdListener) {
        setActivity(activity)

        // Without a ready ad the show ends here; while they are allowed a fresh chain starts and the
        // attempt is tracked.
        if (rewardedAd == null || loading || !AdConfig.rewardedInterAllowed) {
            runOnMain { listener.onAdLoaded() }
            if (AdConfig.rewardedInterAllowed) {
                handleAutoLoadAds(0, false)
                // Tracks this attempt with load and show both OK and the default unlock OK.
                this.sendTrackingEvent(StatusType.OK, StatusType.OK, uiType)
            }
            return
        }

        // The callback is attached before show() so that events from this showing reach it.
        rewardedAd?.adEventCallback = object : RewardedInterstitialAdEventCallback {
            override fun onAdPaid(adValue: AdValue) {
                super.onAdPaid(adValue)
                // Missing response info falls back to "none" for both the source name and the id.
                val adNetwork = rewardedAd?.responseInfo?.loadedAdSourceResponseInfo?.adSourceName ?: "none"
                val sourceName = rewardedAd?.responseInfo?.loadedAdSourceResponseInfo?.adSourceId ?: "none"
                MonitoringLoggerAds.recordEventAdInfo(
                    adType = "rewardedinter",
                    impressionRev = adValue.valueMicros / 1e6,
                    precision = adValue.precisionType.ordinal.toDouble(),
                    adsUnitId = adUnitId,
                    adSourceName = adNetwork,
                    adSourceInstanceName = sourceName,
                    showCount = AdConfig.rewardedInterImpressionCount
                )
                DataBucketTrackingManager.trackAdImpression(
                    adFormat = "rewardedinter",
                    revenueMicros = adValue.valueMicros / 1e6,
                    precision = adValue.precisionType.ordinal.toDouble(),
                    adUnitId = adUnitId,
                    adSourceName = adNetwork,
                    adSourceInstanceName = sourceName,
                    retryAttempt = AdConfig.rewardedInterImpressionCount
                )
                eventTrackingManager.logAdImpressionInfo(
                    adType = AdsType.REWARDED_INTER,
                    adsPosition = "down_ringtone",
                    impressionRevenue = adValue.valueMicros / 1e6,
                    precision = adValue.precisionType.ordinal.toDouble(),
                    adsUnitId = adUnitId,
                    adSourceName = adNetwork,
                    adSourceInstanceName = sourceName,
                    showCount = AdConfig.rewardedInterImpressionCount
                )
                // Rounded to six decimals before being added to lifetime value; for example,
                // 1234567 micros becomes 1.234567.
                val value = (adValue.valueMicros / 1e6).roundToDecimals(6)
                eventTrackingManager.addLtvAd(value)
                adsPreferencesHelper.saveAdRevenue(adValue.valueMicros / 1e6, adValue.currencyCode, AdType.REWARD_INTER)
                // The stored daily total, which saveAdRevenue above has already raised by this
                // impression
                val dailyAd = adsPreferencesHelper.getDailyAdRevenue()
                // Fires on every paid impression while the daily total is at least 0.01, not only
                // when it first crosses it. For example, a total of 0.008 plus an impression of
                // 0.003 gives 0.011 and sends the event.
                if (dailyAd.toFloat() >= 0.01) {
                    eventTrackingManager.sendBaseEvent("ev2_g9_daily_ads_rev", ConversionEvent.builder().value(dailyAd.toDouble()).currency(adValue.currencyCode).build())
                }
                AdRevenueReporter.reportAdRevenue(adValue, "rewarded interstitial", adUnitId, adNetwork, sourceName)
            }

            override fun onAdShowedFullScreenContent() {
                runOnMain { listener.onAdImpression() }
            }

            override fun onAdFailedToShowFullScreenContent(adError: FullScreenContentError) {
                // Counts the failure in shared config, releases the ad, starts a fresh retry chain
                // and tracks the show as NOK.
                AdConfig.adShowFailCount = AdConfig.adShowFailCount + 1
                listener.onAdLoaded()
                release()
                runOnMain { listener.onAdFailedToShow(adError) }
                handleAutoLoadAds(0, false)
                this@RewardedInterAdsLoader.sendTrackingEvent(StatusType.OK, StatusType.NOK, uiType)
            }

            override fun onAdDismissedFullScreenContent() {
                // Released first so the restarted chain can load, since loadAd skips while an ad
                // is held.
                release()
                // Both timestamps record the dismissal time in milliseconds since the epoch.
                AdConfig.adDismissedAt = System.currentTimeMillis()
                AdConfig.rewardDismissedAt = System.currentTimeMillis()
                handleAutoLoadAds(0, false)
                // Both branches track load and show as OK and differ only in the record's status
                // and unlock. Clearing the flag makes the next show start unrewarded.
                if (rewarded) {
                    rewarded = false
                    reward.approve = StatusType.OK
                    reward.status = StatusType.OK
                    reward.unlock = StatusType.OK
                    this@RewardedInterAdsLoader.sendTrackingEvent(StatusType.OK, StatusType.OK, uiType)
                    runOnMain { listener.onAdDismissed() }
                } else {
                    reward.approve = StatusType.OK
                    reward.status = StatusType.NOK
                    reward.unlock = StatusType.NOK
                    this@RewardedInterAdsLoader.sendTrackingEvent(StatusType.OK, StatusType.OK, uiType)
                    runOnMain { listener.onAdDismissed() }
                }
            }

            override fun onAdClicked() {
                super.onAdClicked()
                // Clicks are tracked only while AdConfig.rewardEnabled is set.
                if (AdConfig.rewardEnabled) {
                    eventTrackingManager.logAdsClick(adUnitId, AdsType.REWARDED_INTER.value, uiType)
                    MonitoringLoggerAds.recordEventClickAds("rewardedinter", adUnitId, uiType)
                }
            }

            override fun onAdImpression() {
                // The impression count is shared through AdConfig, and the paid callback reports
                // it as showCount.
                AdConfig.rewardedInterImpressionCount = AdConfig.rewardedInterImpressionCount + 1
                runOnMain { listener.onAdClicked() }
            }
        }

        // The reward callback only sets the flag and forwards; tracking waits for
        // onAdDismissedFullScreenContent().
        rewardedAd?.show(activity) { rewardItem ->
            onRewardEarned(listener, rewardItem)
        }
    }
}
