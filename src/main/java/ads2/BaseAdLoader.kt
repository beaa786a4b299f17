package ads2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest
import prefs.AdsPreferencesHelper

/**
 * Base of the ad loaders: request building and the stored ad revenue they share.
 */
abstract class BaseAdLoader(context: Context) {

    val adsPreferencesHelper: AdsPreferencesHelper = AdsPreferencesHelper(context)

    /** A failed load is retried this many times, each after timeDelayLoadAds milliseconds. */
    val numberRetryLoadAds = 3
    val timeDelayLoadAds = 5000L

    private val mainHandler = Handler(Looper.getMainLooper())

    fun runOnDelay(delayMillis: Long, action: () -> Unit) {
        mainHandler.postDelayed(action, delayMillis)
    }

    /** Unless all content ratings are allowed, requests cap the content rating at PG. */
    private fun extras(): Bundle {
        val bundle = Bundle()
        if (!AdsSettings.isAllowAllContentRating()) {
            bundle.putString("max_ad_content_rating", "PG")
        }
        return bundle
    }

    fun buildAdRequest(adUnit: String): AdRequest {
        return AdRequest.Builder(adUnit).setGoogleExtrasBundle(extras()).build()
    }

    /**
     * A collapsible banner asks to open from the bottom; a refresh of one carries a fresh
     * collapsible request id so it opens again.
     */
    fun buildAdRequestBanner(
        showCollapsible: Boolean,
        isRefreshCollapsible: Boolean,
        adUnit: String,
        adSize: AdSize
    ): BannerAdRequest {
        val bundle = extras()
        if (showCollapsible) {
            bundle.putString("collapsible", "bottom")
            if (isRefreshCollapsible) bundle.putString("collapsible_request_id", java.util.UUID.randomUUID().toString())
        }
        return BannerAdRequest.Builder(adUnit, adSize).setGoogleExtrasBundle(bundle).build()
    }

    open fun loadAd(listener: BaseAdListener, realtime: Boolean) {}

    open fun handleAutoLoadAds(count: Int, isDelay: Boolean) {}

    open fun showAd(activity: Activity, uiType: String, rwdTime: Int?, listener: RewardedAdListener) {}

    open fun release() {}
}
