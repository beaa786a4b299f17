/*
 * Pairs a loaded native ad with its load time in milliseconds, its allowed lifetime and a mutable
 * display count.
 */
package com.tp.ads.natives

import app.ads.config.AdLogger
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

data class AdsModel(
    val ads: NativeAd,
    var countDisplay: Int,
    val timeLoadNative: Long,
    val lifeTimeNative: Long
) {
    fun isExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDifference = currentTime - timeLoadNative

        // The check is strictly greater, so an ad loaded 1000 ms ago with a lifetime of 1000 is
        // not yet expired.
        return timeDifference > lifeTimeNative
    }
    fun incrementCountDisplay() {
        countDisplay++
        AdLogger.d("AdManager", "---> Count display native: $countDisplay")
    }
}
