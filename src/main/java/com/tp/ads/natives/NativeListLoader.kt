/*
 * Keeps one native ad for a list slot: loadNativeListAds asks the Google Mobile Ads native loader
 * for an ad unless the cached one may still be shown, and LoadCallback stores the result, retries
 * failures after a delay and reports load events. renderNativeAd later inflates a NativeAdView
 * into a container, binds the cached ad through bindNativeAd and counts the display, which the
 * next load call checks against the display limit. The cached ad, the loading flag, the counters,
 * the load timestamps and the current adUnit and position live on the loader and are read by the
 * callbacks, so a render reports under the adUnit of the most recent load. Events go to
 * AnalyticsTracker, MonitoringLoggerAds, DataBucketTrackingManager and AdRevenueReporter, gated by
 * AdConfig flags.
 */
package com.tp.ads.natives

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoaderCallback
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.ads.R
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType

import analytics.events.AnalyticsTracker

import ads2.BaseAdListener
import ads2.BaseAdLoader
import ads2.DataBucketTrackingManager
import ads2.MonitoringLoggerAds

import app.ads.config.AdConfig
import app.ads.config.AdLogger
import app.ads.config.AdType
import app.ads.config.NativeAdBinder
import app.ads.config.roundToDecimals

import revenue.AdRevenueReporter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads, caches and renders a native ad for lists, with retry logic,
 * revenue tracking and analytics events.
 */
class NativeListLoader(
    private val context: Context,
    val eventTrackingManager: AnalyticsTracker,
    retryLoad: Int,
    delayRetry: Long,
    maxDisplayNative: Int,
    lifeTimeNative: Long
) : BaseAdLoader(context) {

    // Current loaded native ad cached for rendering
    var currentNativeAd: AdsModel? = null
        /**
         * Assigned only inside this class; LoadCallback, as an inner class, destroys the old ad
         * before storing the new model.
         */
        private set
    /**
     * Number of retries taken for the current request; it is logged with each load event and reset
     * to 0 after a success or after giving up.
     */
    private var retryCount = 0
    /**
     * Guards against overlapping requests; set before NativeAdLoader.load and cleared in both
     * callbacks, including just before a delayed retry re-enters loadNativeListAds.
     */
    private var isLoading = false
    /**
     * Counts load requests (retries included), not renders, despite being logged as a display
     * count.
     */
    private var displayCount = 0
    /**
     * -1 means no render has failed yet; the first render without an ad only moves it to 0, so
     * that miss is not counted as a show failure.
     */
    private var renderAttempts = -1
    /**
     * Overwritten by each load and read later by the click, impression and paid callbacks and by
     * render-failure tracking.
     */
    private var adUnit = ""
    private var adPosition = UIType.LIST.value
    /**
     * With lastLoadTime, this holds the start times of the last two loads; their difference is
     * logged as the load interval, e.g. loads at 10_000 and 25_000 ms give 15_000.
     */
    var previousLoadTime = System.currentTimeMillis()
        private set
    var lastLoadTime = System.currentTimeMillis()
        private set
    val maxRetries = retryLoad
    val retryDelay = delayRetry
    /**
     * Upper bound on renders of one cached ad before loadNativeListAds will replace it.
     */
    private val maxDisplayCount = maxDisplayNative
    /**
     * Passed to each AdsModel as its lifetime.
     */
    private val lifeTime = lifeTimeNative

    /**
     * Binds native ad data to the NativeAdView layout with proper assets and tracking.
     * Also counts the impression, logs the show event and reports paid revenue.
     *
     * @param nativeAd The ad instance to bind.
     * @param adView The view the ad is bound to.
     */
    private fun bindNativeAd(nativeAd: NativeAd?, adView: NativeAdView, positionEvent: String) {
        // A null ad leaves the view untouched and logs nothing, so no show count or show event is
        // recorded.
        nativeAd ?: return
        nativeAd.setAdEventCallback(object : NativeAdEventCallback {
            override fun onAdPaid(adValue: AdValue) {
                super.onAdPaid(adValue)
                // network takes the loaded source's name and adSourceName takes its id; each falls
                // back to "none" when there is no loaded source info.
                val responseInfo = nativeAd.responseInfo.loadedAdSourceResponseInfo
                val network = responseInfo?.adSourceName ?: "none"
                val adSourceName = responseInfo?.adSourceId ?: "none"
                // The precision enum is sent as its ordinal, converted to Double.
                val precision = adValue.precisionType.ordinal.toDouble()
                val adUnitId = adUnit
                // Revenue is converted from micros to currency units here and below, e.g. 2_500
                // micros gives 0.0025.
                MonitoringLoggerAds.recordEventAdInfo(
                    "native",
                    adValue.valueMicros / 1_000_000.0,
                    precision,
                    adUnitId,
                    network,
                    adSourceName,
                    AdConfig.nativeImpressionCount
                )
                DataBucketTrackingManager.trackAdImpression(
                    "native",
                    adValue.valueMicros / 1_000_000.0,
                    precision,
                    adUnit,
                    network,
                    adSourceName,
                    AdConfig.nativeImpressionCount
                )
                eventTrackingManager.logAdImpressionInfo(
                    AdsType.NATIVE,
                    positionEvent,
                    adValue.valueMicros / 1_000_000.0,
                    precision,
                    adUnitId,
                    network,
                    adSourceName,
                    AdConfig.nativeImpressionCount
                )
                // Only the lifetime-value figure goes through roundToDecimals(6); the other
                // reports get the raw quotient.
                eventTrackingManager.addLtvAd((adValue.valueMicros / 1_000_000.0).roundToDecimals(6))
                adsPreferencesHelper.saveAdRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode, AdType.NATIVE)
                AdRevenueReporter.reportAdRevenue(adValue, "native", adUnitId, network, adSourceName)
            }

            // Reports under the loader's current adUnit and adPosition at click time, not the
            // values captured when this ad was bound.
            override fun onAdClicked() = logListAdClick(adUnit, adPosition)

            override fun onAdImpression() = countListAdImpression()

            override fun onAdDismissedFullScreenContent() {}
            override fun onAdShowedFullScreenContent() {}
        })

        // Only these four asset slots are assigned here; the advertiser and star rating slots are
        // not, and every binding below uses an as? cast, so a slot that is null or of another type
        // is skipped.
        adView.bodyView = adView.findViewById(R.id.e)
        adView.callToActionView = adView.findViewById(R.id.d)
        adView.headlineView = adView.findViewById(R.id.f)
        adView.iconView = adView.findViewById(R.id.c)
        (adView.callToActionView as? TextView)
            ?.text = nativeAd.callToAction
        // The icon image is set only when the ad carries a drawable; visibility for each slot is
        // set separately below through NativeAdBinder.toVisibility.
        nativeAd.icon?.drawable?.let { drawable ->
            (adView.iconView as? ImageView)
                ?.setImageDrawable(drawable)
        }
        nativeAd.starRating?.toFloat()?.let { rating ->
            (adView.starRatingView as? RatingBar)
                ?.rating = rating
        }
        (adView.advertiserView as? TextView)?.text = nativeAd.advertiser
        (adView.headlineView as? TextView)?.text = nativeAd.headline
        (adView.bodyView as? TextView)?.text = nativeAd.body

        (adView.advertiserView as? TextView)?.visibility =
            with(NativeAdBinder) { nativeAd.advertiser.toVisibility() }
        (adView.bodyView as? TextView)?.visibility =
            with(NativeAdBinder) { nativeAd.body.toVisibility() }
        (adView.callToActionView as? TextView)?.visibility =
            with(NativeAdBinder) { nativeAd.callToAction.toVisibility() }
        (adView.headlineView as? TextView)?.visibility =
            with(NativeAdBinder) { nativeAd.headline.toVisibility() }
        (adView.iconView as? ImageView)?.visibility =
            with(NativeAdBinder) { nativeAd.icon.toVisibility() }
        (adView.starRatingView as? RatingBar)?.visibility =
            with(NativeAdBinder) { nativeAd.starRating.toVisibility() }
        // Registration comes after every asset view has been filled and its visibility set.
        nativeAd.let { foundAd -> adView.registerNativeAd(foundAd, adView.findViewById(R.id.b)) }

        // This counter rises once per render here and once more per impression in
        // countListAdImpression.
        AdConfig.adShowCount++
        val position = AdConfig.nativeListAdPosition ?: adPosition
        // The analytics show event needs both analyticsEnabled and interEnabled, while the
        // monitoring show event below is always recorded.
        if (AdConfig.analyticsEnabled && AdConfig.interEnabled) {
            eventTrackingManager.logAds(
                AdsType.NATIVE,
                adUnit,
                StatusType.OK,
                StatusType.OK,
                null,
                position,
                null,
                null,
                if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
            )
        }

        MonitoringLoggerAds.recordEventShowAds(
            adUnit,
            ContentType.ADS.value,
            AdsType.NATIVE.value,
            StatusType.OK.value,
            StatusType.OK.value,
            AdConfig.nativeListAdPosition ?: adPosition,
            if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value
        )
    }

    /**
     * Runs the action on the main thread.
     */
    /** A click on a list native ad, logged to both trackers when click tracking is on. */
    private fun logListAdClick(adUnit: String, adPosition: String) {
        // Both click reports depend on AdConfig.rewardEnabled; when it is off a click is not
        // logged at all.
        if (AdConfig.rewardEnabled) {
            eventTrackingManager.logAdsClick(
                adUnit,
                AdsType.NATIVE.value,
                AdConfig.nativeListAdPosition ?: adPosition
            )
            MonitoringLoggerAds.recordEventClickAds("native",adUnit,AdConfig.nativeListAdPosition ?: adPosition)
        }
    }

    /** An impression of a list native ad: counted, then logged. */
    private fun countListAdImpression() {
        // Shared across all native list loaders because the counter lives on AdConfig; onAdPaid
        // reads it as the impression number.
        AdConfig.nativeImpressionCount++
        AdConfig.adShowCount++
        AdLogger.d("AdManager", "NativeLoad ----> NativeAds List  onAdImpression")
    }

    /**
     * Each call builds a new scope on Dispatchers.Main, so the action is dispatched to the main
     * thread and runs later even when the caller is already on it.
     */
    private fun runOnMain(action: () -> Unit) {
        val mainScope = CoroutineScope(Dispatchers.Main)
        mainScope.launch {
            action()
        }
    }

    /**
     * Loads a native ad using AdMob with optional caching and retry logic.
     * If an ad is cached and has been shown fewer times than the display limit,
     * keeps it instead of loading a new one.
     */
    fun loadNativeListAds(
        adUnit: String,
        listener: BaseAdListener,
        isRetry: Boolean,
        adPosition: String,
        isRefresh: Boolean
    ) {
        // Loads only when ads are not removed and both canRequestAds and analyticsEnabled are on.
        // Otherwise the call returns and the listener is never notified.
        if (AdConfig.consentGiven || !AdConfig.canRequestAds || !AdConfig.analyticsEnabled) return
        // Reused only for a plain call; a retry or refresh always goes on to load. With
        // maxDisplayCount 3, an ad shown twice is kept and one shown three times is replaced.
        val currentAd = currentNativeAd
        if (currentAd != null && !isRetry && !isRefresh) {
            val numberDisplay = currentAd.countDisplay
            if (numberDisplay < maxDisplayCount) {
                // Expiry is only logged here; it takes no part in deciding whether to keep the ad.
                AdLogger.d(
                    "AdManager",
                    "OptimizeAds ==== return loadNativeListAds numberDisplay: $numberDisplay checkTimeLoadNative: ${currentAd.isExpired()} "
                )
                return
            }
        }

        // A call made while a request is in flight returns without notifying the listener.
        if (isLoading) return
        isLoading = true
        // Stored before the request so callbacks and later renders report under this unit and
        // position.
        this.adUnit = adUnit
        this.adPosition = adPosition
        AdLogger.d("AdManager", "OptimizeAds RT-4055 ==== Start load native list ads key adUnit= $adUnit")

        // Used by the callbacks to log how long this request took.
        val startTime = System.currentTimeMillis()

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()

        // Requests the native format only, with video starting muted.
        val adRequest = NativeAdRequest
            .Builder(adUnit, listOf(NativeAd.NativeAdType.NATIVE)).setVideoOptions(videoOptions).build()

        NativeAdLoader.load(
            adRequest, LoadCallback(adUnit, this, adPosition, startTime, listener, isRefresh)
        )
        // These updates run right after load is called, before any callback, so the interval
        // logged by the callback already covers this request.
        displayCount++
        previousLoadTime = lastLoadTime
        lastLoadTime = System.currentTimeMillis()
    }

    /**
     * Holds the parameters of one request; loader is the same instance that started it, passed in
     * explicitly.
     */
    private inner class LoadCallback(
        private val adUnit: String,
        private val loader: NativeListLoader,
        private val adPosition: String,
        private val startTime: Long,
        private val listener: BaseAdListener,
        private val isRefresh: Boolean
    ) : NativeAdLoaderCallback {
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            AdLogger.d("AdManager", "NativeLoad RT-4055 ----> NativeAds List  adUnit = $adUnit load success")
            // Cleared first so a later call is not blocked even if the reporting below throws.
            loader.isLoading = false
            if (loader.currentNativeAd != null) {
                AdLogger.d("AdManager", "3ID ConceptAds ----> Release Native List")
                // The old ad is destroyed before being replaced, so only one ad is held at a time.
                loader.currentNativeAd?.ads?.destroy()
                loader.currentNativeAd = null
            }
            // A fresh model starts at zero displays with its load time set to now.
            loader.currentNativeAd = AdsModel(nativeAd, 0, System.currentTimeMillis(), lifeTime)
            // The listener hears onAdShown when the ad loads, not when it is rendered.
            loader.runOnMain { listener.onAdShown() }

            if (AdConfig.nativeEnabled) {
                eventTrackingManager.logLoadAds(
                    loader.adUnit,
                    ContentType.ADS,
                    AdsType.NATIVE,
                    StatusType.OK,
                    loader.retryCount,
                    if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                    null,
                    adPosition,
                    (loader.lastLoadTime - loader.previousLoadTime).toInt(),
                    loader.displayCount
                )
            }

            // The duration truncates both times to Int before subtracting; Int overflow wraps, so
            // short durations still come out right, e.g. a start ending in ...1_000 ms and an end
            // 800 ms later gives 800.
            MonitoringLoggerAds.recordEventLoadAds(
                loader.adUnit,
                ContentType.ADS.value,
                AdsType.NATIVE.value,
                adPosition,
                StatusType.OK.value,
                loader.retryCount,
                (loader.lastLoadTime - loader.previousLoadTime).toInt(),
                loader.displayCount,
                System.currentTimeMillis().toInt() - startTime.toInt()
            )
            // Reset only after both load events have logged how many retries this success took.
            loader.retryCount = 0
            // Handles clicks and impressions until render, where bindNativeAd sets a callback on
            // this same ad that also reports paid revenue.
            nativeAd.setAdEventCallback(object : NativeAdEventCallback {
                override fun onAdClicked() = logListAdClick(adUnit, adPosition)

                override fun onAdImpression() = countListAdImpression()

                override fun onAdDismissedFullScreenContent() {}
                override fun onAdShowedFullScreenContent() {}
            })
        }

        // Logs the failure and retries until the retry limit is reached.
        override fun onAdFailedToLoad(adError: LoadAdError) {
            AdLogger.d("AdManager", "NativeLoad RT-4055 ----> NativeAds List  adUnit = $adUnit load fail")

            // The load failure is logged before the retry decision, so every failed attempt
            // appears with its retryCount.
            if (AdConfig.nativeEnabled) {
                eventTrackingManager.logLoadAds(
                    loader.adUnit,
                    ContentType.ADS,
                    AdsType.NATIVE,
                    StatusType.NOK,
                    loader.retryCount,
                    if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                    null,
                    AdConfig.nativeListAdPosition ?: adPosition,
                    (loader.lastLoadTime - loader.previousLoadTime).toInt(),
                    loader.displayCount
                )
            }

            MonitoringLoggerAds.recordEventLoadAds(
                loader.adUnit,
                ContentType.ADS.value,
                AdsType.NATIVE.value,
                AdConfig.nativeListAdPosition ?: adPosition,
                StatusType.NOK.value,
                loader.retryCount,
                (loader.lastLoadTime - loader.previousLoadTime).toInt(),
                loader.displayCount,
                System.currentTimeMillis().toInt() - startTime.toInt()
            )

            // With maxRetries 2, a first failure schedules retry 1, its failure schedules retry 2,
            // and a third failure gives up: three attempts in all.
            if (loader.retryCount < loader.maxRetries) {
                loader.retryCount++
                Handler(Looper.getMainLooper()).postDelayed({
                    // Must be cleared before re-entering, or the isLoading guard would return at
                    // once. The retry passes isRetry true to skip the cache check, but the consent
                    // and config checks run again and can end it silently.
                    loader.isLoading = false
                    loader.loadNativeListAds(adUnit, listener, true, adPosition, isRefresh)
                    AdLogger.d("AdManager", "retry load native list ads")
                }, loader.retryDelay)
            } else {
                // Giving up notifies the listener with onAdDismissed on the main thread and resets
                // state so the next call starts fresh.
                loader.runOnMain { listener.onAdDismissed() }
                loader.isLoading = false
                loader.retryCount = 0
                // Counted as a show failure even though no render was attempted.
                AdConfig.nativeShowFailCount++
                val position = AdConfig.nativeListAdPosition ?: adPosition
                if (AdConfig.interEnabled) {
                    eventTrackingManager.logAds(
                        AdsType.NATIVE,
                        adUnit,
                        StatusType.NOK,
                        StatusType.NOK,
                        null,
                        position,
                        null,
                        null,
                        if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                    )
                }

                MonitoringLoggerAds.recordEventShowAds(
                    adUnit,
                    ContentType.ADS.value,
                    AdsType.NATIVE.value,
                    StatusType.NOK.value,
                    StatusType.NOK.value,
                    position,
                    if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value
                )
                AdLogger.d("AdManager", "OptimizeAds ---> load native list ads fail${adError.message}")
            }
        }
    }

    fun renderNativeAd(
        container: ViewGroup,
        adPositionEvent: String,
        onDone: (() -> Unit)?,
        onFail: (() -> Unit)?
    ) {
        // Counting starts only after the first failed render has moved the value off -1.
        if(renderAttempts != -1) {
            renderAttempts++
        }
        if (currentNativeAd != null) {
            // onDone runs before the view is built, so the caller is told of success even though
            // binding happens afterwards.
            onDone?.invoke()
            val adView =
                LayoutInflater.from(container.context).inflate(R.layout.native_list_ad, null) as NativeAdView
            bindNativeAd(currentNativeAd?.ads, adView, adPositionEvent)
            container.removeAllViews()
            container.addView(adView)
            // This count is what loadNativeListAds compares with maxDisplayCount, so each render
            // uses up one allowed display of the cached ad.
            currentNativeAd?.incrementCountDisplay()
        } else {
            onFail?.invoke()
            // The first miss only arms the counter; onFail has still been called, but no failure
            // is counted or logged.
            if(renderAttempts == -1) {
                renderAttempts = 0
                return
            }
            AdConfig.nativeShowFailCount++
            val position = AdConfig.nativeListAdPosition ?: adPosition
            // Failure events here need analyticsEnabled, and the analytics event also needs
            // interEnabled.
            if (AdConfig.analyticsEnabled) {
                if (AdConfig.interEnabled) {
                    eventTrackingManager.logAds(
                        AdsType.NATIVE,
                        adUnit,
                        StatusType.NOK,
                        StatusType.NOK,
                        null,
                        position,
                        null,
                        null,
                        if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK
                    )
                }
                MonitoringLoggerAds.recordEventShowAds(
                    adUnit,
                    ContentType.ADS.value,
                    AdsType.NATIVE.value,
                    StatusType.NOK.value,
                    StatusType.NOK.value,
                    position,
                    if (AdConfig.canRequestAds) StatusType.OK.value else StatusType.NOK.value
                )
            }
        }
    }

    // Destroys the cached native ad
    override fun release() {
        // The base class is released first, then the cached ad is destroyed; currentNativeAd still
        // refers to the destroyed ad afterwards.
        super.release()
        currentNativeAd?.ads?.destroy()
    }

    companion object
}
