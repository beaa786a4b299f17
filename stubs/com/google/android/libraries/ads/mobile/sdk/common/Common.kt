// Stand-in for Google Mobile Ads next-generation SDK (com.google.android.libraries.ads.mobile.sdk),
// which no registry serves. Only the members the app calls; no ad is ever served: every load
// and preload ends with a NO_FILL error delivered on the main thread, so each ad path takes its
// failure branch and the app goes on.
package com.google.android.libraries.ads.mobile.sdk.common

import android.os.Bundle
import android.os.Handler
import android.os.Looper

/** Load results reach the caller through this callback. */
interface AdLoadCallback<T> {
    fun onAdLoaded(ad: T) {}
    fun onAdFailedToLoad(adError: LoadAdError) {}
}

class AdRequest private constructor(val adUnitId: String, val googleExtrasBundle: Bundle) {
    class Builder(private val adUnitId: String) {
        private var extras = Bundle()
        fun setGoogleExtrasBundle(extras: Bundle): Builder = apply { this.extras = extras }
        fun build(): AdRequest = AdRequest(adUnitId, extras)
    }
}

class AdValue(val valueMicros: Long, val currencyCode: String, val precisionType: PrecisionType) {
    enum class PrecisionType { UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED, PRECISE }
}

class AdSourceResponseInfo(val adSourceName: String, val adSourceId: String)

class ResponseInfo(val responseId: String?, val loadedAdSourceResponseInfo: AdSourceResponseInfo?)

class LoadAdError(val code: LoadAdErrorCode, val message: String, val responseInfo: ResponseInfo?) {
    enum class LoadAdErrorCode(val value: Int) { INTERNAL_ERROR(0), INVALID_REQUEST(1), NETWORK_ERROR(2), NO_FILL(3) }

    override fun toString(): String = "LoadAdError(code=${code.value}, message=$message)"
}

class FullScreenContentError(val code: FullScreenErrorCode, val message: String) {
    enum class FullScreenErrorCode(val value: Int) { INTERNAL_ERROR(0), AD_REUSED(1), APP_NOT_FOREGROUND(3) }
}

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var startMuted = true
        fun setStartMuted(startMuted: Boolean): Builder = apply { this.startMuted = startMuted }
        fun build(): VideoOptions = VideoOptions(startMuted)
    }
}

/** Events a shown ad reports; banners and natives also report the full screen they open. */
interface AdEventCallback {
    fun onAdImpression() {}
    fun onAdClicked() {}
    fun onAdPaid(value: AdValue) {}
    fun onAdShowedFullScreenContent() {}
    fun onAdDismissedFullScreenContent() {}
    fun onAdFailedToShowFullScreenContent(fullScreenContentError: FullScreenContentError) {}
}

/** Events of an ad shown full screen (interstitial, rewarded, app open). */
interface FullScreenContentEventCallback : AdEventCallback

class PreloadConfiguration(val request: AdRequest, val bufferSize: Int = 1)

interface PreloadCallback {
    fun onAdsExhausted(preloadId: String) {}
    fun onAdPreloaded(preloadId: String, responseInfo: ResponseInfo) {}
    fun onAdFailedToPreload(preloadId: String, adError: LoadAdError) {}
}

/** The stand-in's single answer to every request: there is no ad to serve. */
object NoFill {
    private val main = Handler(Looper.getMainLooper())

    fun error(): LoadAdError =
        LoadAdError(LoadAdError.LoadAdErrorCode.NO_FILL, "No fill.", ResponseInfo(null, null))

    fun <T> deliver(callback: AdLoadCallback<T>) {
        main.post { callback.onAdFailedToLoad(error()) }
    }

    fun post(action: () -> Unit) {
        main.post(action)
    }
}

/**
 * Preloaders of one format: started ids are kept, and each one reports that it failed to preload.
 */
open class Preloader<T> {
    private val started = HashMap<String, PreloadConfiguration>()

    fun start(preloadId: String, configuration: PreloadConfiguration, callback: PreloadCallback? = null): Boolean {
        if (started.containsKey(preloadId)) return false
        started[preloadId] = configuration
        callback?.let { NoFill.post { it.onAdFailedToPreload(preloadId, NoFill.error()) } }
        return true
    }

    fun isAdAvailable(preloadId: String): Boolean = false

    fun pollAd(preloadId: String): T? = null

    fun destroy(preloadId: String): Boolean = started.remove(preloadId) != null
}
