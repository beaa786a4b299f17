// Stand-in for Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk),
// which no registry serves. Only the members the app calls; no ad is ever served: every banner
// load ends with a NO_FILL error delivered on the main thread, so the failure branch runs.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import com.google.android.libraries.ads.mobile.sdk.common.NoFill
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo

class AdSize(val width: Int, val height: Int) {
    companion object {
        /** An anchored adaptive banner is as wide as asked and about a sixth as high (50..90 dp). */
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize =
            AdSize(width, (width / 6).coerceIn(50, 90))
    }
}

class BannerAdRequest private constructor(val adUnitId: String, val adSize: AdSize, val googleExtrasBundle: Bundle) {
    class Builder(private val adUnitId: String, private val adSize: AdSize) {
        private var extras = Bundle()
        fun setGoogleExtrasBundle(extras: Bundle): Builder = apply { this.extras = extras }
        fun build(): BannerAdRequest = BannerAdRequest(adUnitId, adSize, extras)
    }
}

interface BannerAdEventCallback : AdEventCallback

interface BannerAdRefreshCallback {
    fun onAdRefreshed() {}
    fun onAdFailedToRefresh(adError: LoadAdError) {}
}

/** A served banner; the stand-in never serves one. */
abstract class BannerAd {
    abstract val responseInfo: ResponseInfo
    abstract var adEventCallback: BannerAdEventCallback?
    abstract var bannerAdRefreshCallback: BannerAdRefreshCallback?
    abstract fun destroy()
}

class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var bannerAd: BannerAd? = null
        private set

    fun loadAd(request: BannerAdRequest, callback: AdLoadCallback<BannerAd>) = NoFill.deliver(callback)

    fun destroy() {
        bannerAd = null
    }
}
