/*
 * Loads, preloads and shows rewarded ads from the Google Mobile Ads SDK for the ad unit held in
 * adUnitId, and reports load, show, click and revenue data to analytics and monitoring loggers.
 * Ads reach the screen through the SDK preloader: preloadAd starts preloading for adUnitId, and
 * showAd takes an ad from the preloader, attaches an event callback and shows it. loadAd is a
 * separate path that requests one ad directly into the rewardedAd field, which then blocks further
 * loadAd calls until release() clears it. A TrackingReward record gathers status for the ad being
 * shown, and trackAndReset reports it and starts a new one. adUnitId must be set before preloadAd
 * or showAd, since the preloader key and the cached-ad properties read it.
 */
package app.rewarded

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdPreloader

import android.app.Activity
import android.content.Context

import com.google.android.libraries.ads.mobile.sdk.common.PreloadCallback
import com.google.android.libraries.ads.mobile.sdk.common.PreloadConfiguration
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.StatusType
import com.tp.tracking.model.TrackingReward

import ads2.BaseAdListener
import ads2.BaseAdLoader
import ads2.DataBucketTrackingManager
import ads2.MonitoringLoggerAds
import ads2.RewardedAdListener

import analytics.events.AnalyticsTracker

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import app.ads.config.AdType
import app.ads.config.roundToDecimals

import revenue.AdRevenueReporter

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One instance keeps the state for its adUnitId: the loading flag and the rewardedAd field drive
 * loadAd's guard, and the reward record plus rewardTime drive what trackAndReset reports.
 */
class RewardedAdsLoader(
    private val context: Context,
    val eventTrackingManager: AnalyticsTracker
) : BaseAdLoader(context) {

    /**
     * Key for both the direct load and the preloader; changing it after preloadAd switches which
     * preloaded ads showAd sees, and preloadAd does nothing while it is empty.
     */
    var adUnitId: String = ""
    /**
     * Both read RewardedAdPreloader on each access with the current adUnitId, so changing adUnitId switches which
     * entry they see.
     */
    val cachedAd: RewardedAd? get() = RewardedAdPreloader.pollAd(adUnitId)
    val isAdCached: Boolean get() = RewardedAdPreloader.isAdAvailable(adUnitId)
    /**
     * True only after onAdLoaded or a showAd that stored an ad, until release() sets the field
     * back to null on dismissal or show failure.
     */
    val hasLoadedAd: Boolean get() = rewardedAd != null
    /**
     * Set before RewardedAd.load and cleared in both load callbacks; while true, loadAd returns
     * early and showAd declines to show.
     */
    var loading: Boolean = false

    /**
     * Collects status for the ad in progress; the earned-reward and dismiss callbacks set fields
     * on it, and trackAndReset reports and replaces it.
     */
    private var reward = TrackingReward()
    private var rewardedAd: RewardedAd? = null
    /**
     * Weak so this loader does not keep a finished Activity from being collected.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var rewardEarned: Boolean? = null
    /**
     * Reward duration passed to showAd (0 when null), reported by trackAndReset and then reset to
     * 0.
     */
    private var rewardTime = 0
    /**
     * Lets a failed non-realtime load call handleAutoLoadAds once; that failure clears it, and the
     * next successful load sets it again.
     */
    private var autoLoadEnabled = true
    /**
     * Copied from the last loadAd call and read by trackAndReset to pick REWARDED or
     * REWARDED_REALTIME.
     */
    private var realtimeLoad = false

    /**
     * Returns early when ads can't be requested, consentGiven is true, dismissible is false, an ad
     * is already held or a load is running. Every path ends with listener.onAdLoadSuccess(), so a
     * caller tells outcomes apart only by the call made just before it: onAdDismissed after a
     * failure, onAdShown after a success, and none on an early return.
     */
    override fun loadAd(listener: BaseAdListener, realtime: Boolean) {
        val adConfig = AdConfig
        if (!adConfig.canRequestAds || adConfig.consentGiven || !adConfig.dismissible || rewardedAd != null || loading) {
            AdLogger.d("AdManager", "PreloadAdmob -----rewarded not load key adUnit= $adUnitId")
            listener.onAdLoadSuccess()
            return
        }
        // Set before the request so a second loadAd arriving before a callback hits the guard
        // instead of starting a parallel load.
        loading = true
        realtimeLoad = realtime
        AdLogger.d("AdManager", "PreloadAdmob -----handler load RewardedAds key adUnit= $adUnitId")
        RewardedAd.load(buildAdRequest(adUnitId), object : AdLoadCallback<RewardedAd> {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                AdLogger.d("AdManager", "PreloadAdmob -----rewarded load fail")
                rewardedAd = null
                loading = false
                // Retries only for background loads, and only once per run of failures: the first
                // failure clears autoLoadEnabled and calls handleAutoLoadAds(1, true), and later
                // failures skip this until onAdLoaded sets the flag again.
                if (!realtime && autoLoadEnabled) {
                    autoLoadEnabled = false
                    handleAutoLoadAds(1, true)
                }
                val adConfig2 = AdConfig
                // Load results are logged only when nativeEnabled is set; the status is NOK, and
                // the sixth argument is OK or NOK according to canRequestAds.
                if (adConfig2.nativeEnabled) {
                    val splitPlacementName = StatusType.NOK
                    eventTrackingManager.logLoadAds(
                        adUnitId,
                        ContentType.ADS,
                        AdsType.REWARDED,
                        splitPlacementName,
                        null,
                        if (adConfig2.canRequestAds) StatusType.OK else splitPlacementName,
                        null,
                        null,
                        null,
                        null
                    )
                }
                listener.onAdDismissed()
                listener.onAdLoadSuccess()
            }

            override fun onAdLoaded(ad: RewardedAd) {
                AdLogger.d("AdManager", "PreloadAdmob -----rewarded load success")
                // A success re-arms the one-shot retry in onAdFailedToLoad.
                autoLoadEnabled = true
                rewardedAd = ad
                loading = false
                val adConfig3 = AdConfig
                if (adConfig3.nativeEnabled) {
                    val splitPlacementName = StatusType.OK
                    eventTrackingManager.logLoadAds(
                        adUnitId,
                        ContentType.ADS,
                        AdsType.REWARDED,
                        splitPlacementName,
                        null,
                        if (adConfig3.canRequestAds) splitPlacementName else StatusType.NOK,
                        null,
                        null,
                        null,
                        null
                    )
                }
                listener.onAdShown()
                listener.onAdLoadSuccess()
            }
        })
    }

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    /**
     * Starts SDK preloading keyed by adUnitId, which serves as both the preload id and the ad
     * unit; showAd later reads from this same key through isAdCached and cachedAd. A false result
     * from start only changes which line is logged; nothing else differs.
     */
    fun preloadAd() {
        if (adUnitId.length == 0) {
            AdLogger.d("IntersAdsLoader", "PreloadAdmob ----- adsRewardedId is empty!")
            return
        }
        val preloadConfig = PreloadConfiguration(
            AdRequest.Builder(adUnitId).build(),
            2
        )
        AdLogger.d("AdManager", "PreloadAdmob ----- start preload Reward ad for id: $adUnitId")
        val preloadListener = PreloadListener()
        if (RewardedAdPreloader.start(
                adUnitId,
                preloadConfig,
                preloadListener
            )
        ) {
            AdLogger.d(
                "AdManager",
                "PreloadAdmob ----- started preload for id=$adUnitId"
            )
        } else {
            AdLogger.d(
                "AdManager",
                "PreloadAdmob ----- preload already started for id=$adUnitId"
            )
        }
    }

    /**
     * Drops only the field reference; the loading flag and any ads left in the preloader are
     * untouched, so loadAd may run again afterward.
     */
    override fun release() {
        rewardedAd = null
    }

    /**
     * key is evaluated at call time, so it defaults to the adUnitId current when trackAndReset
     * runs. The type is REWARDED_REALTIME only when isRwdFailed is false and the last loadAd was
     * realtime; for example, realtimeLoad true and isRwdFailed false gives REWARDED_REALTIME, and
     * any other mix gives REWARDED.
     */
    fun trackAndReset(
        isLoad: StatusType? = null,
        isShow: StatusType? = null,
        adsPosition: String? = null,
        key: String? = adUnitId,
        isRwdFailed: Boolean = false
    ) {
        val adConfig = AdConfig
        val popUpReward = adConfig.popUpReward
        reward.adUnit = key
        reward.adPosition = adsPosition
        reward.inPopup = popUpReward
        // The analytics event depends on adsEnabled, but the monitoring record below is written on
        // every call.
        if (adConfig.adsEnabled) {
            eventTrackingManager.logRewardAd(
                if (isRwdFailed || !realtimeLoad) AdsType.REWARDED else AdsType.REWARDED_REALTIME,
                reward,
                isLoad,
                isShow,
                null,
                if (adConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                rewardTime,
                null
            )
        }
        val position = reward.adPosition
        val status = reward.status.value
        val unlock = reward.unlock.value
        val isTestLoad =
            if (adConfig.canRequestAds) StatusType.OK else StatusType.NOK
        MonitoringLoggerAds.recordEventRewardAds(
            "${reward.adUnit}",
            "Ads",
            AdsType.REWARDED.value,
            reward.inPopup?.value,
            isLoad?.value,
            isShow?.value,
            reward.approve.value,
            position,
            status,
            rewardTime,
            unlock,
            isTestLoad.value,
            0
        )
        // Start a fresh tracking record for the next ad
        reward = TrackingReward()
        // The new record uses adUnitId rather than key and keeps the popup flag, so a non-default
        // key applies to one report only.
        reward.adUnit = adUnitId
        reward.inPopup = popUpReward
        rewardTime = 0
    }

    /**
     * Each call makes a new scope on Dispatchers.Main and posts action to it, so the listener runs
     * later on the main thread, after the calling method has returned, not inline.
     */
    private fun runOnMain(action: () -> Unit) {
        val serviceScope =
            CoroutineScope(Dispatchers.Main)
        serviceScope.launch {
            action()
        }
    }

    override fun handleAutoLoadAds(count: Int, isDelay: Boolean) {
    }

    /**
     * Shows only when the preloader has an ad for adUnitId, no direct load is running and
     * dismissible is set; otherwise it posts listener.onAdLoaded() and, if dismissible, reports
     * NOK for both load and show. On the show path it stores cachedAd's result in rewardedAd,
     * attaches callbacks that forward to listener and report tracking, then calls show().
     */
    override fun showAd(
        activity: Activity,
        uiType: String,
        rwdTime: Int?,
        listener: RewardedAdListener
    ) {
        setActivity(activity)
        if (!isAdCached || loading || !AdConfig.dismissible) {
            runOnMain {
                listener.onAdLoaded()
            }
            // When dismissible is false nothing is tracked, and the record stays as it is for the
            // next report.
            if (AdConfig.dismissible) {
                trackAndReset(StatusType.NOK, StatusType.NOK, uiType)
                return
            }
            return
        }
        rewardTime = rwdTime ?: 0
        // cachedAd queries RewardedAdPreloader on every access, so it is read once here and the same object gets
        // the callback and show().
        rewardedAd = cachedAd
        // If the preloader returns null here despite isAdCached, no callback is attached, show()
        // below is skipped and the listener receives no call.
        if (rewardedAd != null) {
            rewardedAd!!.setAdEventCallback(object : RewardedAdEventCallback {
                override fun onAdShowedFullScreenContent() {
                    AdLogger.d("AdManager", "PreloadAdmob ----- Reward onAdShowedFullScreenContent")
                    runOnMain {
                        listener.onAdImpression()
                    }
                }

                // Counts the failure in AdConfig, clears rewardedAd so loadAd is no longer
                // blocked, and reports load OK but show NOK.
                override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                    super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                    AdLogger.d(
                        "AdManager",
                        "PreloadAdmob ----- Reward onAdFailedToShowFullScreenContent :" + fullScreenContentError.message
                    )
                    val adConfig2 = AdConfig
                    adConfig2.adShowFailCount = adConfig2.adShowFailCount + 1
                    runOnMain {
                        listener.onAdFailedToShow(fullScreenContentError)
                    }
                    release()
                    handleAutoLoadAds(2, false)
                    trackAndReset(StatusType.OK, StatusType.NOK, uiType)
                }

                // Converts micros to currency units separately for each sink; 2,500 micros gives
                // 0.0025. The same unrounded value goes to the monitoring, data bucket, analytics,
                // saved-revenue and reporter calls, while addLtvAd gets it passed through
                // roundToDecimals(6).
                override fun onAdPaid(value: AdValue) {
                    super.onAdPaid(value)
                    // Reads the field, not the ad that raised this callback; if release() has
                    // already cleared it, the source name and id fall back to "none".
                    val responseInfo = rewardedAd?.responseInfo
                    val adapterResponseInfo = responseInfo?.loadedAdSourceResponseInfo
                    val adSourceName: String = adapterResponseInfo?.adSourceName ?: "none"
                    val adSourceInstance: String = adapterResponseInfo?.adSourceId ?: "none"
                    val milli = value.valueMicros / 1000000.0
                    // precisionType is sent as its enum ordinal converted to a double.
                    val ordinal = value.precisionType.ordinal.toDouble()
                    val unitId = adUnitId
                    val adConfig = AdConfig
                    MonitoringLoggerAds.recordEventAdInfo(
                        "rewarded",
                        milli,
                        ordinal,
                        unitId,
                        adSourceName,
                        adSourceInstance,
                        adConfig.rewardedImpressionCount
                    )
                    DataBucketTrackingManager.trackAdImpression(
                        "rewarded",
                        value.valueMicros / 1000000.0,
                        value.precisionType.ordinal.toDouble(),
                        adUnitId,
                        adSourceName,
                        adSourceInstance,
                        adConfig.rewardedImpressionCount
                    )
                    eventTrackingManager.logAdImpressionInfo(
                        AdsType.REWARDED,
                        uiType,
                        value.valueMicros / 1000000.0,
                        value.precisionType.ordinal.toDouble(),
                        adUnitId,
                        adSourceName,
                        adSourceInstance,
                        adConfig.rewardedImpressionCount
                    )
                    val roundedValue = (value.valueMicros / 1000000.0).roundToDecimals(6)
                    eventTrackingManager.addLtvAd(roundedValue)
                    adsPreferencesHelper.saveAdRevenue(
                        value.valueMicros / 1000000.0,
                        value.currencyCode,
                        AdType.REWARD
                    )
                    // This is today's stored total, which saveAdRevenue above has already raised
                    // by this impression. With 0.008 stored before and 0.003 earned, 0.011 reaches
                    // the 0.01 threshold and the event is sent; 0.008 alone would not.
                    val accumulatedValue =
                        adsPreferencesHelper.getDailyAdRevenue().toDouble()
                    // Nothing records that the event was already sent, so each later impression
                    // whose stored daily total is still at or above 0.01 sends it again with the
                    // new total.
                    if (accumulatedValue >= 0.01) {
                        eventTrackingManager.sendBaseEvent(
                            "ev2_g9_daily_ads_rev",
                            ConversionEvent.builder()
                                .value(accumulatedValue)
                                .currency(value.currencyCode)
                                .build()
                        )
                    }
                    AdRevenueReporter.reportAdRevenue(
                        value,
                        "rewarded",
                        adUnitId,
                        adSourceName,
                        adSourceInstance
                    )
                }

                // Dismissal marks the record approved, with status OK and unlock NOK, whether or
                // not the earned-reward callback ran, then reports load and show as OK.
                // adDismissedAt and rewardDismissedAt come from two separate clock reads.
                override fun onAdDismissedFullScreenContent() {
                    AdLogger.d("AdManager", "PreloadAdmob ----- Reward onAdDismissedFullScreenContent")
                    release()
                    val adConfig2 = AdConfig
                    adConfig2.adDismissedAt = System.currentTimeMillis()
                    adConfig2.rewardDismissedAt = System.currentTimeMillis()
                    runOnMain {
                        listener.onAdDismissed()
                    }
                    val splitPlacementName = StatusType.OK
                    reward.approve = splitPlacementName
                    reward.status = splitPlacementName
                    reward.unlock = StatusType.NOK
                    trackAndReset(splitPlacementName, splitPlacementName, uiType)
                }

                // Clicks are reported only while rewardEnabled is set.
                override fun onAdClicked() {
                    super.onAdClicked()
                    if (AdConfig.rewardEnabled) {
                        val value = AdsType.REWARDED.value
                        eventTrackingManager.logAdsClick(
                            adUnitId,
                            value,
                            uiType
                        )
                        MonitoringLoggerAds.recordEventClickAds(
                            "rewarded",
                            adUnitId,
                            uiType
                        )
                    }
                }

                // rewardedImpressionCount is shared in AdConfig and is also the count that
                // onAdPaid reports.
                override fun onAdImpression() {
                    val adConfig3 = AdConfig
                    adConfig3.rewardedImpressionCount = adConfig3.rewardedImpressionCount + 1
                    runOnMain {
                        listener.onAdClicked()
                    }
                }
            })
        }
        // The reward lambda calls listener.onUserEarnedReward directly, not through runOnMain, so
        // it runs on whatever thread the SDK uses for that callback; it also sets reward.status to
        // OK for the later report.
        rewardedAd?.show(
            activity,
        ) { rewardValue ->
            rewardEarned = true
            reward.status = StatusType.OK
            listener.onUserEarnedReward(rewardValue)
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to a loader and can only log the preload
     * results it receives.
     */
    class PreloadListener : PreloadCallback {
        override fun onAdsExhausted(preloadId: String) {
           AdLogger.d(
                "IntersAdsLoader",
                "PreloadAdmob ----- Ads exhausted for preloadId=$preloadId"
            )
        }

        override fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {
            String.format(
                "PreloadAdmob ----- Ad preloaded successfully: preloadId=%s, responseId=%s",
                preloadId,
                responseInfo.responseId
            ).also { AdLogger.d(
                    "AdManager",
                    it
                ) }
        }

        /**
         * Logs the error code and message only; no retry starts from here.
         */
        override fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {
            val code = adError.code
            val message = adError.message
            String.format(
                "PreloadAdmob ----- Failed to preload: preloadId=%s, code=%s, message=%s",
                preloadId,
                code,
                message
            ).also { AdLogger.d(
                    "AdManager",
                    it
                ) }
        }
    }

    companion object
}
