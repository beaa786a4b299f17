/*
 * Loads an adaptive anchored banner through the Google Mobile Ads SDK into a caller's container,
 * then reports load, show, click and paid events to several tracking sinks. loadBannerAd checks
 * the config flags and takes a new ticket. loadBanner builds the view and the request, and the
 * AdLoadCallback either posts showAdView onto the container or cleans up after a failure. The
 * atomic ticket is the shared guard: both load callbacks compare the ticket they were issued with
 * the current one, so a result from a superseded load or from after release does not update the
 * loader's state. Once release has run, released stops further loads and attaches.
 */
package ads.banner

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRefreshCallback
import ads2.BaseAdLoader
import ads2.DataBucketTrackingManager
import ads2.MonitoringLoggerAds
import analytics.events.AnalyticsTracker
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import app.ads.config.AdConfig
import app.ads.config.AdLogger
import app.ads.config.AdType
import app.ads.config.roundToDecimals
import revenue.AdRevenueReporter
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.ConversionEvent
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * A class to handle banner and collapsible banner ad loading and management.
 */
class BannerLoader(
    private val context: Context, val eventTrackingManager: AnalyticsTracker
) : BaseAdLoader(context) {

    /**
     * The view created by the most recent loadBanner call, assigned before its request starts.
     * showAdView attaches a view only while it is still this one, a failure for the current ticket
     * sets this back to null, and release destroys it.
     */
    private var adView: BannerAdView? = null

    /**
     * The view that showAdView last added to the container. A later successful load destroys it
     * when it differs from the new view and is still a child of that same container.
     */
    private var shownAdView: BannerAdView? = null

    /**
     * Set only by release. Once it is true, loadBannerAd and loadBanner return at once, and
     * showAdView destroys any view it is handed instead of attaching it.
     */
    private var released = AtomicBoolean(false)

    /**
     * Set just before a request is sent, and cleared by both load callbacks, the catch blocks and
     * the finally blocks of loadBannerAd and loadBanner. loadBannerAd returns early while it is
     * true.
     */
    private var loading = AtomicBoolean(false)

    /**
     * Request generation counter starting at -1, so the first loadBannerAd call gets ticket 0.
     * Each new load and each release increments it, and a callback whose captured ticket no longer
     * matches belongs to a superseded request. Example: load A gets 0 and load B gets 1; when A's
     * onAdLoaded arrives, 0 != 1, so A's view is destroyed instead of shown.
     */
    private val ticket = AtomicInteger(-1)

    /**
     * Reset to 0 by loadBannerAd each time it takes a new ticket.
     */
    private val sessionId = AtomicInteger(-1)

    /**
     * Each call builds a fresh CoroutineScope on Dispatchers.Main and launches the action there.
     * The block therefore runs on the main thread after the current message and is not cancelled
     * by release.
     */
    private fun runOnMain(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            action()
        }
    }

    /**
     * Public entry point for one banner slot. It drops the request when a guard below applies,
     * takes the next ticket so that any earlier in-flight request becomes stale, and passes its
     * arguments to loadBanner. Exceptions are logged and not thrown to the caller.
     */
    fun loadBannerAd(
        adUnit: String,
        container: ViewGroup,
        showCollapsible: Boolean,
        adPosition: UIType = UIType.HOME,
        impressionPositon: String,
        isRefreshCollapsible: Boolean = false,  // Whether to refresh collapsible banners
        widthBanner: Float = 1.0f,  // Fraction of the screen width used for the banner
        callback: (() -> Unit)? = null,  // Callback when the ad makes an impression
        callBackFail: (() -> Unit)? = null,  // Callback when ad fails to load
        callHide: (() -> Unit)? = null,  // Callback when ad is hidden
        callBackOpen: (() -> Unit)? = null,
        supportBanner: Boolean
    ) {
        try {
            AdLogger.d(
                TAG,
                "BannerX ---> loadBannerAd adUnit: $adUnit, showCollapsible: $showCollapsible, adPosition: ${adPosition.value}, impressionPositon: $impressionPositon, isRefreshCollapsible: $isRefreshCollapsible, widthBanner: $widthBanner, canRequestAd: ${AdConfig.canRequestAds}, isVipUser: ${AdConfig.consentGiven}, supportBanner: $supportBanner"
            )
            // Returns without loading after release, when AdConfig.consentGiven is set, when
            // AdConfig.canRequestAds is off, or when supportBanner is false.
            if (released.get() || AdConfig.consentGiven || !AdConfig.canRequestAds || !supportBanner) return
            // A new request is skipped, not queued, while the flag is set, and the caller receives
            // no callback in this case.
            if (loading.get()) {
                AdLogger.d(TAG, "BannerX  RT-4004 ---> Return because Banner Ads is Loading")
                return
            }
            // incrementAndGet makes this ticket the only current one, so callbacks of any request
            // issued before it now fail their ticket check.
            val applyTicket = ticket.incrementAndGet()
            sessionId.set(0)
            AdLogger.d(TAG, "BannerLoader RT-4004 BannerX ---> [TICKET $applyTicket] Start new session")
            loadBanner(
                applyTicket,
                adUnit,
                container,
                showCollapsible,
                adPosition,
                impressionPositon,
                isRefreshCollapsible,
                widthBanner,
                callback,
                callBackFail,
                callHide,
                callBackOpen
            )

        } catch (e: Exception) {
            // The flag is cleared here and again in finally, so an exception thrown before or
            // inside loadBanner does not leave it set when this method returns.
            loading.set(false)
            AdLogger.logException(TAG, e)
        } finally {
            loading.set(false)
        }
    }

    /**
     * Builds a new BannerAdView, sizes it and starts the request, and the result arrives later in
     * the AdLoadCallback. The method is public, so it re-checks released and the ticket itself: a
     * call whose ticket loadBannerAd or release has since replaced does nothing.
     */
    fun loadBanner(
        applyTicket: Int,
        adUnit: String,
        container: ViewGroup,
        showCollapsible: Boolean,
        adPosition: UIType,
        impressionPositon: String,
        isRefreshCollapsible: Boolean,
        widthBanner: Float,
        callback: (() -> Unit)?,
        callBackFail: (() -> Unit)?,
        callHide: (() -> Unit)?,
        callBackOpen: (() -> Unit)?
    ) {
        try {
            if (released.get() || applyTicket != ticket.get()) return
            // Repeats the config guard of loadBannerAd because a direct call skips that method.
            // When consent is given or requests are off, no view is created.
            if (!AdConfig.consentGiven && AdConfig.canRequestAds) {
                val bannerAdView = BannerAdView(container.context)
                // Stored before loadAd so that showAdView can later tell whether this view is
                // still the latest one.
                adView = bannerAdView

                AdLogger.d(TAG, "BannerLoader RT-4004 ---> Start load banner ad $adUnit")
                // Start time for the waitTime values reported by both load callbacks.
                val startTimeLoad = System.currentTimeMillis()

                loading.set(true)
                // Converts the full display width from pixels to dp, scales it by widthBanner and
                // truncates toward zero. Example: 1080 px at density 2.75 is 392.7 dp, which gives
                // 392 with widthBanner 1.0 and 196 with 0.5.
                val dp = Resources.getSystem().displayMetrics.widthPixels.let { widthPx ->
                    (widthPx / Resources.getSystem().displayMetrics.density * widthBanner).toInt()
                }
                // Asks the SDK for an anchored adaptive size at that dp width for the current
                // orientation. The collapsible flags and the unit id go to buildAdRequestBanner in
                // BaseAdLoader.
                val adRequest = buildAdRequestBanner(
                    showCollapsible, isRefreshCollapsible, adUnit = adUnit, adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                        container.context, dp
                    )
                )
                // The outcome is delivered later through this callback object, which also holds
                // the private helpers used by its two load callbacks.
                bannerAdView.loadAd(adRequest, object : AdLoadCallback<BannerAd> {
                    override fun onAdLoaded(ad: BannerAd) {
                        super.onAdLoaded(ad)
                        AdLogger.d(TAG, "BannerLoader RT-4004 BannerX - onAdLoaded")
                        // The flag is cleared first, so a new loadBannerAd call can proceed even
                        // when the ticket check below rejects this result.
                        loading.set(false)

                        // Everything below, including showing the view, happens only while
                        // consentGiven is still false when the ad arrives.
                        if (!AdConfig.consentGiven) {
                            // Load success goes to the analytics tracker only when
                            // AdConfig.nativeEnabled is set. The MonitoringLoggerAds record below
                            // is sent either way.
                            if (AdConfig.nativeEnabled) {
                                eventTrackingManager.logLoadAds(
                                    adUnit = adUnit,
                                    contentType = ContentType.ADS,
                                    adType = AdsType.BANNER,
                                    status = StatusType.OK,
                                    requestAd = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                                    adsPosition = adPosition.value)
                            }
                            // waitTime truncates both millisecond stamps to Int before
                            // subtracting. Int subtraction wraps the same way, so the result is
                            // still the elapsed milliseconds as long as the load took under about
                            // 24.8 days.
                            MonitoringLoggerAds.recordEventLoadAds(
                                adsUnitId = adUnit,
                                contentType = ContentType.ADS.value,
                                adsType = AdsType.BANNER.value,
                                adsPosition = adPosition.value,
                                isLoad = StatusType.OK.value,
                                retryCount = null,
                                timeLoadNative = null,
                                orderLoadNative = null,
                                waitTime = System.currentTimeMillis().toInt() - startTimeLoad.toInt()
                            )
                            // Only the newest request may show its view. A stale result takes the
                            // else branch and destroys its view.
                            if (applyTicket == ticket.get()) {
                                AdLogger.d(TAG, "BannerLoader BannerX RT-4004 ---> [TICKET $applyTicket Success!")
                                // Posting defers the attach to the container's UI message queue.
                                // showAdView then runs on that thread and re-checks released and
                                // adView at that time.
                                container.post {
                                    showAdView(bannerAdView, container)
                                }
                                // Event callbacks are set only on an ad that passed the ticket
                                // check, and destroyAdView clears them again when the view is torn
                                // down.
                                ad.adEventCallback = object : BannerAdEventCallback {
                                    override fun onAdClicked() {
                                        // Clicks are reported to both sinks only when
                                        // AdConfig.rewardEnabled is set.
                                        if (AdConfig.rewardEnabled) {
                                            eventTrackingManager.logAdsClick(
                                                adUnit = adUnit,
                                                adType = AdsType.BANNER.value,
                                                adPosition = adPosition.value)

                                            MonitoringLoggerAds.recordEventClickAds(
                                                adType = "banner",
                                                adsUnitId = adUnit,
                                                adsPosition = adPosition.value)
                                        }
                                    }

                                    override fun onAdImpression() {
                                        AdLogger.d(
                                            TAG,
                                            "BannerLoader BannerX RT-4004 ---> onAdImpression adUnit: $adUnit"
                                        )
                                        // The caller's impression callback is dispatched to the
                                        // main thread. The counters and logging below run on the
                                        // thread that delivered the impression.
                                        runOnMain { callbackWorkImpress(callback) }
                                        // onAdPaid reads bannerImpressionCount as its showCount
                                        // and retryAttempt, so it reports the number of
                                        // impressions counted up to that moment.
                                        AdConfig.bannerImpressionCount++
                                        AdConfig.bannerShowCount++
                                        if (AdConfig.interEnabled) {
                                            eventTrackingManager.logAds(
                                                adType = AdsType.BANNER,
                                                ad_unit_id = adUnit,
                                                showStatusAds = StatusType.OK,
                                                isLoadAd = StatusType.OK,
                                                adPosition = adPosition.value,
                                                requestAd = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK)
                                        }
                                        MonitoringLoggerAds.recordEventShowAds(
                                            adsUnitId = adUnit,
                                            contentType = ContentType.ADS.value,
                                            adsType = AdsType.BANNER.value,
                                            isLoad = StatusType.OK.value,
                                            isShow = StatusType.OK.value,
                                            adsPosition = adPosition.value,
                                            requestAds = if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value)
                                    }

                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        // Invokes callHide on the main thread when the SDK reports
                                        // that full-screen content from this banner was dismissed.
                                        runOnMain { callbackWorkHide(callHide) }
                                    }

                                    override fun onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent()
                                        // Invokes callBackOpen on the main thread when the SDK
                                        // reports that this banner showed full-screen content.
                                        runOnMain { callbackWorkOpen(callBackOpen) }
                                    }

                                    override fun onAdPaid(value: AdValue) {
                                        super.onAdPaid(value)
                                        // The source name and id come from the ad source that
                                        // served this ad, and orEmpty turns a missing value into
                                        // an empty string for every sink below.
                                        val responseInfo = ad.responseInfo.loadedAdSourceResponseInfo
                                        val adNetwork = responseInfo?.adSourceName.orEmpty()

                                        // The value is in micros, so 2500 becomes 0.0025 in the
                                        // currency given by value.currencyCode.
                                        val revenueUsd = value.valueMicros / 1_000_000.0
                                        // The precision arguments below receive this enum
                                        // ordinal as a Double, not an amount.
                                        val precision = value.precisionType.ordinal.toDouble()
                                        val adSource = responseInfo?.adSourceId.orEmpty()

                                        // The same revenue, precision, source fields and
                                        // impression count go in turn to MonitoringLoggerAds,
                                        // DataBucketTrackingManager and the analytics tracker.
                                        MonitoringLoggerAds.recordEventAdInfo(
                                            adType = "banner",
                                            impressionRev = revenueUsd,
                                            precision = precision,
                                            adsUnitId = adUnit,
                                            adSourceName = adNetwork,
                                            adSourceInstanceName = adSource,
                                            showCount = AdConfig.bannerImpressionCount)
                                        DataBucketTrackingManager.trackAdImpression(
                                            adFormat = "banner",
                                            revenueMicros = revenueUsd,
                                            precision = precision,
                                            adUnitId = adUnit,
                                            adSourceName = adNetwork,
                                            adSourceInstanceName = adSource,
                                            retryAttempt = AdConfig.bannerImpressionCount
                                        )
                                        // Unlike the other sinks, this one gets impressionPositon,
                                        // the caller's separate position string, not
                                        // adPosition.value.
                                        eventTrackingManager.logAdImpressionInfo(
                                            adType = AdsType.BANNER,
                                            adsPosition = impressionPositon,
                                            impressionRevenue = revenueUsd,
                                            precision = precision,
                                            adsUnitId = adUnit,
                                            adSourceName = adNetwork,
                                            adSourceInstanceName = adSource,
                                            showCount = AdConfig.bannerImpressionCount)
                                        // Dividing a whole micros count by one million leaves at
                                        // most six decimals, so rounding to 6 here changes the
                                        // amount only by floating-point noise; 2500 micros stays
                                        // 0.0025.
                                        val ltvRevenue = (value.valueMicros / 1_000_000.0).roundToDecimals(6)
                                        AdLogger.d(TAG, "ltvRevenue: ${String.format("%.6f", ltvRevenue)}")
                                        eventTrackingManager.addLtvAd(ltvRevenue)
                                        // Stores the unrounded amount with its currency code,
                                        // tagged as AdType.BANNER.
                                        adsPreferencesHelper.saveAdRevenue(value.valueMicros / 1_000_000.0, value.currencyCode, mediationAdType = AdType.BANNER)
                                        // This reporter receives the raw AdValue, so it sees the
                                        // micros and the precision type directly.
                                        AdRevenueReporter.reportAdRevenue(
                                            adValue = value,
                                            typeAd = "banner",
                                            unitId = adUnit,
                                            network = adNetwork,
                                            adSource = adSource,
                                        )

                                        // The stored daily revenue, which saveAdRevenue above has
                                        // already raised by this event's amount. The event is sent
                                        // on every such callback while the total is at or above
                                        // 0.01. Example: stored 0.0095 plus 0.0008 gives 0.0103, so
                                        // the event is sent.
                                        val totalBannerRevenue =
                                            adsPreferencesHelper.getDailyAdRevenue().toDouble()
                                        // The event carries the whole stored total, not this
                                        // event's amount, so once the threshold is reached each
                                        // later paid event resends the running total.
                                        if (totalBannerRevenue >= 0.01) {
                                            eventTrackingManager.sendBaseEvent(
                                                "ev2_g9_daily_ads_rev",
                                                ConversionEvent.builder().value(totalBannerRevenue)
                                                    .currency(value.currencyCode).build()
                                            )
                                        }

                                    }
                                }
                                // Refresh outcomes are only logged. A refresh neither repeats the
                                // ticket check nor changes adView or shownAdView.
                                ad.bannerAdRefreshCallback = object : BannerAdRefreshCallback {
                                    override fun onAdRefreshed() {
                                        AdLogger.d(
                                            TAG,
                                            "BannerLoader BannerX RT-4004 ---> Banner onAdRefreshed, adUnit = $adUnit"
                                        )
                                    }

                                    override fun onAdFailedToRefresh(adError: LoadAdError) {
                                        AdLogger.d(
                                            TAG,
                                            "BannerLoader BannerX RT-4004 ---> Banner onAdFailedToRefresh adUnit = $adUnit"
                                        )
                                    }
                                }
                            } else {
                                AdLogger.d(
                                    TAG,
                                    "BannerLoader BannerX RT-4004 ---> [TICKET $applyTicket Return!"
                                )
                                // This stale view was never posted to showAdView, so destroying it
                                // frees its SDK resources without touching the container.
                                destroyAdView(bannerAdView)
                            }
                        }
                    }

                    // Runs from container.post. A view is attached only if the loader is not
                    // released and adView still points to it. Otherwise a newer loadBanner call, a
                    // current-ticket failure or release has replaced or cleared adView, and the
                    // view is destroyed.
                    private fun showAdView(bannerAdView: BannerAdView, container: ViewGroup) {
                        if (released.get() || this@BannerLoader.adView != bannerAdView) {
                            destroyAdView(bannerAdView)
                            return
                        }

                        container.apply {
                            visibility = View.VISIBLE
                            // The previous view is destroyed only when it is a different view and
                            // still a child of this container, so a view shown in another
                            // container is left alone. This check must run before removeAllViews,
                            // which would detach it and fail the parent test.
                            this@BannerLoader.shownAdView
                                ?.takeIf { it != bannerAdView && it.parent == this }
                                ?.let { destroyAdView(it) }
                            // Leaves the new banner as the container's only child.
                            removeAllViews()
                            addView(bannerAdView)
                            this@BannerLoader.shownAdView = bannerAdView
                        }
                    }

                    // These three wrappers only null-check and invoke the lambda. runOnMain
                    // supplies the thread.
                    private fun callbackWorkImpress(callback: (() -> Unit)?) {
                        callback?.invoke()
                    }

                    private fun callbackWorkHide(callback: (() -> Unit)?) {
                        callback?.invoke()
                    }

                    private fun callbackWorkOpen(callback: (() -> Unit)?) {
                        callback?.invoke()
                    }

                    // When an ad fails to load, this callback will be triggered
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        AdLogger.d(
                            TAG,
                            "BannerLoader BannerX RT-4004 - onAdFailedToLoad: ${adError.message}"
                        )
                        loading.set(false)
                        // The caller's failure callback is queued before the ticket check, so it
                        // also fires for a superseded request.
                        runOnMain { callbackWorkFail(callBackFail) }
                        // Only the current request clears adView, raises the fail counter and logs
                        // the failure. A stale failure only destroys its own view.
                        if (applyTicket == ticket.get()) {
                            destroyAdView(bannerAdView)
                            this@BannerLoader.adView = null
                            // A load failure is counted in adShowFailCount and reported with both
                            // the show status and the load status set to NOK.
                            AdConfig.adShowFailCount++
                            if (AdConfig.interEnabled) {
                                eventTrackingManager.logAds(
                                    adType = AdsType.BANNER,
                                    ad_unit_id = adUnit,
                                    showStatusAds = StatusType.NOK,
                                    isLoadAd = StatusType.NOK,
                                    adPosition = adPosition.value,
                                    requestAd = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK)
                            }
                            MonitoringLoggerAds.recordEventShowAds(
                                adsUnitId = adUnit,
                                contentType = ContentType.ADS.value,
                                adsType = AdsType.BANNER.value,
                                isLoad = StatusType.NOK.value,
                                isShow = StatusType.NOK.value,
                                adsPosition = adPosition.value,
                                requestAds = if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value)
                            // As in onAdLoaded, the analytics load event depends on nativeEnabled,
                            // while the MonitoringLoggerAds record below does not.
                            if (AdConfig.nativeEnabled) {
                                eventTrackingManager.logLoadAds(
                                    adUnit = adUnit,
                                    contentType = ContentType.ADS,
                                    adType = AdsType.BANNER,
                                    status = StatusType.NOK,
                                    requestAd = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                                    adsPosition = adPosition.value)
                            }
                            MonitoringLoggerAds.recordEventLoadAds(
                                adsUnitId = adUnit,
                                contentType = ContentType.ADS.value,
                                adsType = AdsType.BANNER.value,
                                adsPosition = adPosition.value,
                                isLoad = StatusType.NOK.value,
                                retryCount = null,
                                timeLoadNative = null,
                                orderLoadNative = null,
                                waitTime = System.currentTimeMillis().toInt() - startTimeLoad.toInt()
                            )
                        } else {
                            destroyAdView(bannerAdView)
                        }
                    }

                    private fun callbackWorkFail(callBackFail: (() -> Unit)?) {
                        callBackFail?.invoke()
                    }
                })
            }
        } catch (e: Exception) {
            loading.set(false)
            AdLogger.logException(TAG, e)
        } finally {
            // This runs as soon as loadAd has returned, so the flag is cleared when this method
            // exits, whatever the state of the request.
            loading.set(false)
        }
    }

    /**
     * Tears down one banner view. Null is a no-op, and any exception is logged and not rethrown,
     * so callers need no guard around it.
     */
    fun destroyAdView(adView: BannerAdView?) {
        try {
            adView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                // The ad's callbacks are set to null before destroy, so this loader's event and
                // refresh objects are no longer attached to it.
                it.bannerAd?.apply {
                    this.adEventCallback = null
                    this.bannerAdRefreshCallback = null
                    this.destroy()
                }
                // The view itself is destroyed after its ad.
                it.destroy()
                AdLogger.d(TAG, "BannerX ---> Release adView and resource success")
            }
        } catch (e: Exception) {
            AdLogger.d(TAG, "BannerLoader Error destroyAdView: ${e.localizedMessage}")
        }
    }

    companion object {
        /**
         * Log tag used by every AdLogger call in this class.
         */
        private const val TAG = "AdManager"
    }

    /**
     * Stops this loader for good. released blocks new loads and attaches, and the ticket increment
     * makes any request still in flight stale, so its onAdLoaded destroys the view instead of
     * showing it.
     */
    override fun release() {
        super.release()
        AdLogger.d(TAG, "3ID BannerX ---> release Banner")
        released.set(true)
        ticket.incrementAndGet()
        loading.set(false)
        // Destroys the most recently requested view, then clears the field so the loader no longer
        // holds it.
        destroyAdView(adView)
        adView = null
    }
}
