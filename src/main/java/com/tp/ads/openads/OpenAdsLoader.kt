/*
 * Loads one app-open ad through the Google mobile ads SDK and shows it whenever the whole app
 * returns to the foreground. At construction the loader subscribes to the process lifecycle, so
 * ON_START triggers showAd on the activity stored by setActivity. The load path checks the
 * AdConfig gates and stores the ad together with its fetch time. The show path checks the same
 * gates, a reward-dismissal interval, the on/off switch and a four-hour freshness window, then
 * attaches event callbacks and calls show. Dismissal or show failure starts a reload chain bounded
 * by numberRetryLoadAds, and setAdsOpenId must run before loading so requests carry an ad unit.
 */
package com.tp.ads.openads

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback
import analytics.events.AnalyticsTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import ads2.BaseAdListener
import ads2.BaseAdLoader
import ads2.DataBucketTrackingManager
import ads2.MonitoringLoggerAds
import ads2.RewardedAdListener
import app.ads.config.AdConfig
import app.ads.config.AdLogger
import app.ads.config.AdType
import app.ads.config.roundToDecimals
import android.app.Activity
import android.content.Context
import revenue.AdRevenueReporter
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements LifecycleEventObserver so that onStateChanged receives process-wide events, not the
 * events of a single activity.
 */
class OpenAdsLoader(val context: Context, val eventTrackingManager: AnalyticsTracker) : BaseAdLoader(context), LifecycleEventObserver {

    /**
     * Shared by every show and availability check. It is set on a successful load and cleared on
     * dismissal or release, and a non-null value makes loadAd skip.
     */
    private var _adsOpenApp: AppOpenAd? = null

    private var _adsOpenAppSplash: AppOpenAd? = null

    /**
     * Keeps requests from overlapping. It is set before AppOpenAd.load and cleared as the last
     * step of both load callbacks.
     */
    private var isLoadingOpenAds: Boolean = false

    /**
     * Only switchOnOff changes this, and it starts false, so no ad is shown until
     * switchOnOff(true) is called.
     */
    private var isReadyShowAd: Boolean = false

    private var mcContext: Context? = null

    /**
     * Set only on a successful load. Both availability checks measure the four-hour window from
     * this single timestamp.
     */
    private var lastAdFetchTime: Long = 0
    /**
     * Used for the request and for every tracking call. It stays empty until setAdsOpenId is
     * called.
     */
    private var adsOpenId: String = ""
    private var adsOpenSplashId: String = ""

    /**
     * Lets a plain load failure start one retry chain. It is cleared when that chain starts or
     * runs past the retry limit, and set again on the next successful load.
     */
    private var retryLoadAds: Boolean = true

    /**
     * Receives true when the ad covers the screen and false when it is dismissed. postValue lets
     * these callbacks update it from any thread.
     */
    var openShowListener: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Held weakly so the loader does not keep the activity alive. ON_START shows nothing once the
     * activity has been collected.
     */
    private var activityWeakRef: WeakReference<Activity>? = null

    /**
     * Measured in seconds, while AdConfig.rewardDismissedAt is in milliseconds, hence the
     * multiplication by 1000 in showAd.
     */
    private var intervalShowRewardOrInter: Long = 10

    init {
        // Registering here means every instance receives foreground events for the rest of the
        // process; release does not remove the observer.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Notified after every completed load request, in addition to the per-call listener. It is not
     * notified when loadAd skips the request.
     */
    var loadOpenAdsListener: BaseAdListener = BaseAdListener()

    private fun runOnMain(action: () -> Unit) {
        // Each call creates a new scope and launches, so the action runs later on the main thread
        // even when the caller is already on it.
        CoroutineScope(Dispatchers.Main).launch { action() }
    }

    /**
     * v counts attempts. Callers start at 2, so with numberRetryLoadAds of 3, attempts run with v
     * of 2 and 3, and v of 4 stops the chain and clears retryLoadAds.
     */
    override fun handleAutoLoadAds(v: Int, isDelay: Boolean) {
        if (v > this.numberRetryLoadAds) {
            retryLoadAds = false
            return
        }

        // Show-path callers pass false, so a reload after dismissal or show failure starts at
        // once.
        val timeDelay = if (isDelay) timeDelayLoadAds else 0L

        // Each failed attempt schedules the next one with an increased counter
        runOnDelay(timeDelay) {
            // Passing needRetry=true keeps the failure branch of loadAd from starting a second
            // chain. The next attempt is driven by onAdDismissed, which loadAd calls only on
            // failure, so a success or a skipped load ends the chain.
            loadAd(object : BaseAdListener() {
                override fun onAdDismissed() {
                    super.onAdDismissed()
                    handleAutoLoadAds(v + 1, true)
                }
            }, true)
        }
    }

    fun isOpenAdAvailable(): Boolean {
        // The ad counts as fresh for 4 × 60 × 60 × 1000 = 14,400,000 ms after lastAdFetchTime.
        return _adsOpenApp != null && System.currentTimeMillis() - lastAdFetchTime <= MAX_AD_EXPIRY_DURATION
    }

    fun isSplashOpenAdAvailable(): Boolean {
        // Reads the same lastAdFetchTime as the regular ad, not a separate timestamp for the
        // splash ad.
        return _adsOpenAppSplash != null && System.currentTimeMillis() - lastAdFetchTime <= MAX_AD_EXPIRY_DURATION
    }

    /**
     * needRetry is true when the call comes from handleAutoLoadAds, and it only decides whether a
     * failure may start a new retry chain.
     */
    override fun loadAd(listener: BaseAdListener, needRetry: Boolean) {

        // Loads only under the same AdConfig gate that showAd requires (canRequestAds, no consentGiven,
        // openAdAllowed). A fresh ad or an in-flight request also skips the load, so at most one
        // request runs at a time.
        if (!AdConfig.canRequestAds || AdConfig.consentGiven || !AdConfig.openAdAllowed || isOpenAdAvailable() || isLoadingOpenAds) {
            AdLogger.d(TAG, "-----openAds not load key adUnit= $adsOpenId")
            // A skipped load still reports success, so callers waiting on the listener continue.
            // Because onAdDismissed is not called, no retry follows.
            listener.onAdLoadSuccess()
            return
        }

        AdLogger.d(TAG, "-----handle loading OpenAds adUnit= $adsOpenId")

        isLoadingOpenAds = true
        // Start time for the load latency reported to monitoring in both callbacks.
        val requestStartTime = System.currentTimeMillis()
        val adRequest = buildAdRequest(adsOpenId)
        AppOpenAd.load(adRequest, object : AdLoadCallback<AppOpenAd> {
            override fun onAdLoaded(ad: AppOpenAd) {
                AdLogger.d(TAG, "-----openAds load success")
                // Starts the freshness window that isOpenAdAvailable and showAd depend on.
                lastAdFetchTime = System.currentTimeMillis()
                _adsOpenApp = ad
                retryLoadAds = true

                // The analytics load event is sent only when nativeEnabled is set. The last status
                // reflects canRequestAds at the time of the callback, not at the time of the
                // request.
                if (AdConfig.nativeEnabled) {
                    val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                    eventTrackingManager.logLoadAds(adsOpenId, ContentType.ADS, AdsType.OPEN_ADS, StatusType.OK, null, status)
                }

                MonitoringLoggerAds.recordEventLoadAds(adsOpenId, ContentType.ADS.value, AdsType.OPEN_ADS.value, null, StatusType.OK.value, null, null, null, (System.currentTimeMillis().toInt() - requestStartTime.toInt()))

                // The per-call listener receives success and then shown, while loadOpenAdsListener
                // receives shown and then success.
                listener.onAdLoadSuccess()
                listener.onAdShown()
                loadOpenAdsListener.onAdShown()
                loadOpenAdsListener.onAdLoadSuccess()
                isLoadingOpenAds = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                AdLogger.d(TAG, "-----openAds load fail :${adError.message}")
                // Only a load that is not itself a retry may start a chain, and only once until
                // the next success re-arms retryLoadAds. The chain starts at counter 2 with a
                // delay.
                if (!needRetry && retryLoadAds) {
                    retryLoadAds = false
                    handleAutoLoadAds(2, true)
                }

                if (AdConfig.nativeEnabled) {
                    val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                    eventTrackingManager.logLoadAds(adsOpenId, ContentType.ADS, AdsType.OPEN_ADS, StatusType.NOK, null, status)
                }

                MonitoringLoggerAds.recordEventLoadAds(adsOpenId, ContentType.ADS.value, AdsType.OPEN_ADS.value, null, StatusType.NOK.value, null, null, null, (System.currentTimeMillis().toInt() - requestStartTime.toInt()))

                // A failure also reports onAdLoadSuccess and then onAdDismissed. The dismissed
                // call is what advances a retry chain.
                listener.onAdLoadSuccess()
                listener.onAdDismissed()
                loadOpenAdsListener.onAdDismissed()
                loadOpenAdsListener.onAdLoadSuccess()
                // The flag is cleared after the listeners run, so a loadAd called from inside
                // those listeners would still see a request in flight and skip.
                isLoadingOpenAds = false
            }


        })
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            // ON_START arrives when the first activity of the app starts, so the ad shows each
            // time the app comes back to the foreground. It uses HOME as uiType and a listener
            // that does nothing.
            Lifecycle.Event.ON_START -> {
                val activity = activityWeakRef?.get()
                if (activity != null) {
                    showAd(activity, UIType.HOME.value, null, object : RewardedAdListener() {

                    })
                }
            }

            else -> {}
        }
    }

    /**
     * Every refusal path calls listener.onAdDismissed on the main thread, so a caller waiting on
     * the listener always gets a callback.
     */
    override fun showAd(activity: Activity, uiType: String, rwdTime: Int?, listener: RewardedAdListener) {
        if (AdConfig.canRequestAds && !AdConfig.consentGiven && AdConfig.openAdAllowed) {
            // rewardDismissedAt is in milliseconds and the interval is in seconds. With 10, more than 10,000
            // ms must have passed since AdConfig.rewardDismissedAt. If rewardDismissedAt was 5 s ago, the show is
            // refused.
            val conditionShowRewardOrInterAds = System.currentTimeMillis() - AdConfig.rewardDismissedAt > intervalShowRewardOrInter * 1000
            if (!conditionShowRewardOrInterAds) {
                runOnMain {
                    listener.onAdDismissed()
                }
                AdLogger.d(TAG, "OpenAdsShow--> onShowAdsError :Time interval not enough, conditionShowRewardOrInterAds = $conditionShowRewardOrInterAds")
                return
            }

            // Besides the switch, this refuses to show while a native full-screen ad is showing or
            // the system settings are open.
            if (isReadyShowAd && !AdConfig.nativeFullScreenShowing && !AdConfig.systemSettingsOpen) {
                if (isOpenAdAvailable()) {
                    _adsOpenApp?.apply {
                        // The callback is replaced on each show and captures the listener of that
                        // call.
                        setAdEventCallback(object : AppOpenAdEventCallback {
                            override fun onAdClicked() {
                                super.onAdClicked()
                                if (AdConfig.rewardEnabled) {
                                    eventTrackingManager.logAdsClick(adsOpenId, AdsType.OPEN_ADS.value, "none")
                                    MonitoringLoggerAds.recordEventClickAds("open", adsOpenId, "none")
                                }
                            }

                            override fun onAdShowedFullScreenContent() {
                                AdLogger.d(TAG, "-----onAdShowedFullScreenContent")
                                // The value is posted before the caller's listener is told of the
                                // impression.
                                openShowListener.postValue(true)

                                listener.onAdImpression()
                                AdConfig.apply {
                                    adShowCount += 1
                                }

                                if (AdConfig.interEnabled) {
                                    val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                                    eventTrackingManager.logAds(AdsType.OPEN_ADS, adsOpenId, StatusType.OK, StatusType.OK, null, UIType.NONE.value, null, null, status)
                                }

                                // This status is passed to monitoring whether or not interEnabled
                                // allowed the analytics event.
                                val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK

                                MonitoringLoggerAds.recordEventShowAds(
                                    adsOpenId,
                                    ContentType.ADS.value,
                                    AdsType.OPEN_ADS.value,
                                    StatusType.OK.value,
                                    StatusType.OK.value,
                                    UIType.NONE.value,
                                    status.value
                                )
                            }

                            override fun onAdImpression() {
                                // This running count is attached to each revenue report in
                                // onAdPaid.
                                AdConfig.openAdImpressionCount += 1
                                listener.onAdClicked()
                            }

                            override fun onAdPaid(value: AdValue) {
                                super.onAdPaid(value)

                                // The source name and id come from the response info of the loaded
                                // ad, with "none" used when either is missing.
                                val nName = _adsOpenApp?.responseInfo?.loadedAdSourceResponseInfo?.adSourceName ?: "none"
                                val nId = _adsOpenApp?.responseInfo?.loadedAdSourceResponseInfo?.adSourceId ?: "none"


                                // Every report below uses value.valueMicros divided by 1,000,000; for
                                // example, 2,500 becomes 0.0025.
                                MonitoringLoggerAds.recordEventAdInfo(
                                    "open",
                                    value.valueMicros / 1000000.0,
                                    value.precisionType.ordinal.toDouble(),
                                    adsOpenId,
                                    nName,
                                    nId,
                                    AdConfig.openAdImpressionCount
                                )

                                DataBucketTrackingManager.trackAdImpression(
                                    "open",
                                    value.valueMicros / 1000000.0,
                                    value.precisionType.ordinal.toDouble(),
                                    adsOpenId,
                                    nName,
                                    nId,
                                    AdConfig.openAdImpressionCount
                                )

                                eventTrackingManager.logAdImpressionInfo(
                                    AdsType.OPEN_ADS,
                                    "background",
                                    value.valueMicros / 1000000.0,
                                    value.precisionType.ordinal.toDouble(),
                                    adsOpenId,
                                    nName,
                                    nId,
                                    AdConfig.openAdImpressionCount
                                )

                                // Rounded to six decimals before it is added to lifetime value,
                                // while the other reports use the unrounded amount.
                                val followUpRevenue = (value.valueMicros / 1000000.0).roundToDecimals(6)
                                eventTrackingManager.addLtvAd(followUpRevenue)

                                // The revenue is saved before the total is read, so the sum
                                // already includes this payment.
                                adsPreferencesHelper.saveAdRevenue(value.valueMicros / 1000000.0, value.currencyCode, AdType.OPEN_AD)

                                val sumRevenue = adsPreferencesHelper.getTotalAdRevenue()

                                // The sum is narrowed to Float before both the comparison and the
                                // reported value. For example, a stored total of 0.0095 + 0.0008 = 0.0103
                                // meets the 0.01 threshold and the event is sent.
                                if (sumRevenue.toFloat().toDouble() >= 0.01) {
                                    val conversionEvent = ConversionEvent.builder().value(sumRevenue.toFloat().toDouble()).currency(value.currencyCode)
                                        .build()
                                    eventTrackingManager.sendBaseEvent("ev2_g9_daily_ads_rev", conversionEvent)
                                }

                                // Reported with the label "splash", while the other reports above
                                // use "open" or "background".
                                AdRevenueReporter.reportAdRevenue(value, "splash", adsOpenId, nName, nId)

                            }

                            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {
                                super.onAdFailedToShowFullScreenContent(fullScreenContentError)
                                AdLogger.d(TAG, "-----onAdFailedToShowFullScreenContent :${fullScreenContentError.message}")

                                // A failed show counts as a failure, and a reload starts at once.
                                listener.onAdFailedToShow(fullScreenContentError)
                                handleAutoLoadAds(2, false)
                                AdConfig.apply {
                                    openAdShowFailCount += 1
                                }

                                if (AdConfig.interEnabled) {
                                    val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                                    eventTrackingManager.logAds(
                                        AdsType.OPEN_ADS,
                                        adsOpenId,
                                        StatusType.OK,
                                        StatusType.NOK,
                                        fullScreenContentError.code.value,
                                        UIType.NONE.value,
                                        null,
                                        null,
                                        status
                                    )
                                }

                                val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK

                                MonitoringLoggerAds.recordEventShowAds(
                                    adsOpenId,
                                    ContentType.ADS.value,
                                    AdsType.OPEN_ADS.value,
                                    StatusType.OK.value,
                                    StatusType.NOK.value,
                                    UIType.NONE.value,
                                    status.value
                                )

                            }

                            override fun onAdDismissedFullScreenContent() {
                                AdLogger.d(TAG, "-----onAdDismissedFullScreenContent")
                                // Clearing the ad makes isOpenAdAvailable false, so the reload
                                // below is not skipped as if a fresh ad were present.
                                _adsOpenApp = null
                                openShowListener.postValue(false)
                                // Records when the open ad was dismissed. This is a different
                                // field from rewardDismissedAt, which gates this method.
                                AdConfig.adDismissedAt = System.currentTimeMillis()
                                runOnMain {
                                    listener.onAdDismissed()
                                }
                                handleAutoLoadAds(2, false)
                            }
                        })
                    }
                } else {
                    // Without a fresh ad, the call is reported as a show failure with both
                    // statuses NOK, and a reload starts immediately.
                    runOnMain {
                        listener.onAdDismissed()
                    }
                    handleAutoLoadAds(2, false)
                    AdConfig.apply {
                        openAdShowFailCount += 1
                    }

                    if (AdConfig.interEnabled) {
                        val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                        eventTrackingManager.logAds(
                            AdsType.OPEN_ADS,
                            adsOpenId,
                            StatusType.NOK,
                            StatusType.NOK,
                            null,
                            UIType.NONE.value,
                            null,
                            null,
                            status
                        )
                    }

                    val status = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK

                    MonitoringLoggerAds.recordEventShowAds(
                        adsOpenId,
                        ContentType.ADS.value,
                        AdsType.OPEN_ADS.value,
                        StatusType.NOK.value,
                        StatusType.NOK.value,
                        UIType.NONE.value,
                        status.value
                    )
                    return
                }
                // Reached only when a fresh ad exists. From here the callbacks registered above
                // drive the listener and the reload.
                _adsOpenApp?.show(activity)
            } else {
                // The switch is off, or a native full-screen ad or the system settings are open.
                // No reload is started on this path.
                runOnMain {
                    listener.onAdDismissed()
                }
                AdLogger.d(TAG, "----- switch OnOff OpenAds is false")
            }
        } else {
            // The AdConfig gate failed, so nothing is logged and no reload is started.
            runOnMain {
                listener.onAdDismissed()
            }
        }
    }

    /**
     * Clears only the ad. The lifecycle observer, the activity reference and the flags stay as
     * they are.
     */
    override fun release() {
        _adsOpenApp = null
    }

    /**
     * Stores the context in mcContext, which no other member of this class reads.
     */
    fun seContextLoadAd(context: Context) {
        mcContext = context
    }

    /**
     * Must be called before ON_START can show anything. Replacing it drops the previous reference.
     */
    fun setActivity(activity: Activity) {
        activityWeakRef = WeakReference(activity)
    }

    fun setAdsOpenId(adsOpenId: String) {
        // Both ids receive the same ad unit.
        this.adsOpenId = adsOpenId
        this.adsOpenSplashId = adsOpenId
    }

    companion object {
        const val TAG = "AdManager"
        /**
         * Four hours in milliseconds.
         */
        const val MAX_AD_EXPIRY_DURATION: Long = 4 * 60 * 60 * 1000
    }

    /**
     * Takes effect from the next showAd call. It does not affect loading.
     */
    fun switchOnOff(turnOn: Boolean) {
        isReadyShowAd = turnOn
    }
}
