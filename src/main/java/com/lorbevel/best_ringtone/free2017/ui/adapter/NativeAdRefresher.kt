/*
 * Without ad consent, waits one second after a native ad exists and redraws the first ad row, at
 * most once per flag.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import app.ads.config.AdConfig
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun RingtoneAdapter.NativeAdRefresher() {
    if (!AdConfig.consentGiven) {
        if (nativeListLoader.currentNativeAd != null && !isRefreshFirstNative.getAndSet(true)) {
            delay(1000.milliseconds)
            safeNotifyItemChanged(positionAdsStart)
        }
    }
}
