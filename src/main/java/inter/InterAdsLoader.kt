package inter

import ads2.AdsSettings
import ads2.BaseAdListener
import ads2.BaseAdLoader
import ads2.RewardedAdListener
import analytics.events.AnalyticsTracker
import android.app.Activity
import android.content.Context
import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.StatusType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * Loads one interstitial at a time and shows it when the interval since the last full-screen
 * interstitial has passed; a shown or failed ad is dropped and the next one is loaded.
 */
class InterAdsLoader(context: Context, private val eventTrackingManager: AnalyticsTracker) : BaseAdLoader(context) {
    private var adUnitId = ""
    private var intervalShowInter = 0L
    private var adPosition = ""
    private var interstitialAd: InterstitialAd? = null
    private var loading = false
    private var activityRef: WeakReference<Activity>? = null

    private fun runOnMain(action: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch { action() }
    }

    fun setAdUnit(adUnit: String) {
        adUnitId = adUnit
    }

    fun setIntervalShowInter(intervalShowInter: Long) {
        this.intervalShowInter = intervalShowInter
    }

    fun setActivity(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun setAdPosition(adPosition: String) {
        this.adPosition = adPosition
    }

    fun loadAd() = loadAd(BaseAdListener(), false)

    override fun loadAd(listener: BaseAdListener, realtime: Boolean) {
        if (loading || interstitialAd != null || adUnitId.isEmpty() || AdsSettings.isVip() || !AdsSettings.canRequestAds()) return
        loading = true
        val startTime = System.currentTimeMillis()
        InterstitialAd.load(buildAdRequest(adUnitId), object : AdLoadCallback<InterstitialAd> {
            override fun onAdLoaded(ad: InterstitialAd) {
                loading = false
                interstitialAd = ad
                eventTrackingManager.logLoadAds(adUnitId, ContentType.ADS, AdsType.INTER, StatusType.OK,
                    waiTime = System.currentTimeMillis() - startTime, adsPosition = adPosition)
                runOnMain { listener.onAdLoaded() }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                loading = false
                AdLogger.d(TAG, "InterAdsLoader load fail: ${adError.message}")
                eventTrackingManager.logLoadAds(adUnitId, ContentType.ADS, AdsType.INTER, StatusType.NOK,
                    waiTime = System.currentTimeMillis() - startTime, adsPosition = adPosition)
                runOnMain { listener.onAdFailedToLoad() }
            }
        })
    }

    override fun showAd(activity: Activity, uiType: String, rwdTime: Int?, listener: RewardedAdListener) {
        val ad = interstitialAd
        val sinceLast = System.currentTimeMillis() - AdsSettings.getLastInterShowTime()
        if (ad == null || sinceLast < intervalShowInter || AdsSettings.isVip() || !AdsSettings.canRequestAds()) {
            listener.onAdNotShown()
            if (ad == null) loadAd()
            return
        }
        ad.setAdEventCallback(object : InterstitialAdEventCallback {
            override fun onAdShowedFullScreenContent() = runOnMain {
                AdsSettings.setLastInterShowTime(System.currentTimeMillis())
                listener.onAdShowed()
            }

            override fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) = runOnMain {
                interstitialAd = null
                listener.onAdFailedToShow(fullScreenContentError)
                listener.onAdNotShown()
                loadAd()
            }

            override fun onAdDismissedFullScreenContent() = runOnMain {
                interstitialAd = null
                listener.onAdDismissed()
                loadAd()
            }

            override fun onAdImpression() = runOnMain { listener.onAdImpression() }

            override fun onAdClicked() = runOnMain { listener.onAdClicked() }
        })
        ad.show(activity)
    }

    override fun release() {
        interstitialAd?.setAdEventCallback(null)
        interstitialAd = null
        activityRef = null
    }

    private companion object {
        const val TAG = "InterAdsLoader"
    }
}
