/*
 * Handles the result of a splash interstitial load. On success it stores the ad on the shared
 * AdManager, and on failure it clears that ad. Both outcomes set the backup flag, log the result
 * and report tracking events. The AtomicBoolean passed in is shared with the caller, so only the
 * first of its holders reports the splash timing. requestStartElapsed (monotonic clock) feeds that
 * timing report, while requestStartMillis (wall clock) feeds the tracking durations. Tracking and
 * monitoring events are sent only when AdConfig.nativeEnabled is true.
 */
package ads2

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import android.os.SystemClock
import app.ads.config.AdConfig
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * reported, requestStartElapsed and requestStartMillis are all fixed by the creator of the
 * request; this class only reads the two times and flips reported once.
 */
internal class InterSplashLoadCallback(
    private val reported: AtomicBoolean,
    private val requestStartElapsed: Long,
    private val manager: AdManager,
    private val requestStartMillis: Long,
    private val adUnit: String
) : AdLoadCallback<InterstitialAd> {
    override fun onAdLoaded(ad: InterstitialAd) {
        // The time is read before any logging or tracking, so the reported duration excludes that
        // work. For example, a request at 10,000 ms elapsed and a callback at 12,350 ms gives
        // 2,350.
        val now = SystemClock.elapsedRealtime()
        // Report the splash load result only once
        if (reported.compareAndSet(false, true)) {
            // compareAndSet succeeds only while the flag is still false, so a holder that already
            // reported blocks this call. 1 marks success, and the failure path passes 0.
            manager.recordSplashLoad(1, now - requestStartElapsed)
        }
        super.onAdLoaded(ad)
        // The ad is stored after the timing report. The failure path writes null here, so a later
        // failed splash load drops any ad stored earlier.
        manager.interstitialAd = ad
        AdLogger.d(
            "AdManager",
            "OptimizeAds RT-4055 -----inter splash load success: ${manager.interstitialAd}"
        )
        // backupEnabled becomes true on both success and failure, so it is set once the splash
        // load resolves either way.
        manager.backupEnabled = true

        // Track load success
        if (AdConfig.nativeEnabled) {
            // satisfying reflects AdConfig.canRequestAds at callback time, not whether this load
            // succeeded.
            manager.tracker.logLoadAds(
                adsId = adUnit,
                contentType = com.tp.tracking.event.ContentType.ADS,
                adsType = AdsType.INTER,
                statusLoad = StatusType.OK,
                satisfying = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                time = System.currentTimeMillis() - requestStartMillis,
                uiType = UIType.SPLASH.value
            )
            MonitoringLoggerAds.recordEventLoadAds(
                adId = adUnit,
                contentType = com.tp.tracking.event.ContentType.ADS.value,
                adsType = AdsType.INTER.value,
                uiType = UIType.SPLASH.value,
                statusLoad = StatusType.OK.value,
                mediationPath = null,
                adSourceName = null,
                adSourceId = null,
                time = System.currentTimeMillis().toInt() - requestStartMillis.toInt()
            )
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        val now = SystemClock.elapsedRealtime()
        // Report the splash load result only once
        if (reported.compareAndSet(false, true)) {
            manager.recordSplashLoad(0, now - requestStartElapsed)
        }
        // The ad is cleared so that anything reading interstitialAd after a failure sees no ad.
        manager.interstitialAd = null
        manager.backupEnabled = true
        AdLogger.d(
            "AdManager",
            "OptimizeAds RT-4055 -----inter splash load fail :${adError.message}"
        )

        // Track load failure
        if (AdConfig.nativeEnabled) {
            manager.tracker.logLoadAds(
                adsId = adUnit,
                contentType = com.tp.tracking.event.ContentType.ADS,
                adsType = AdsType.INTER,
                statusLoad = StatusType.NOK,
                satisfying = if (AdConfig.canRequestAds) StatusType.OK else StatusType.NOK,
                time = System.currentTimeMillis() - requestStartMillis,
                uiType = UIType.SPLASH.value
            )
            MonitoringLoggerAds.recordEventLoadAds(
                adId = adUnit,
                contentType = com.tp.tracking.event.ContentType.ADS.value,
                adsType = AdsType.INTER.value,
                uiType = UIType.SPLASH.value,
                statusLoad = StatusType.NOK.value,
                mediationPath = null,
                adSourceName = null,
                adSourceId = null,
                time = System.currentTimeMillis().toInt() - requestStartMillis.toInt()
            )
        }
    }
}
