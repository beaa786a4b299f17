/*
 * After a 150 ms pause, shows an already loaded native ad in the home collapsible container unless
 * the ad is null or ads are blocked, then shows the close button.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import android.view.LayoutInflater
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.extensions.visible
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

internal suspend fun loadNativeHomeCollapsibleCoroutine(activity: MainActivity, collapsibleAd: NativeAd?) {
    val collapsibleNativeAd = collapsibleAd ?: return
    delay(150.milliseconds)

    // Checked after the delay, so a block set during the wait still stops the ad.
    if (activity.preferencesNew.blockAds) return

    // Inflated with no parent; the ad manager receives it to place in the container.
    val adView = LayoutInflater.from(activity).inflate(
        R.layout.ad_unified_medium_home,
        null,
    ) as NativeAdView

    activity.binding.containerNativeCollapsible.visible()
    activity.admanager.showNativeAd(
        adView = adView,
        container = activity.binding.containerNativeCollapsible,
        nativeAd = collapsibleNativeAd,
        idAdTracking = "",
        impressionPositon = "home",
    )

    activity.isStateCollapsible = true
    activity.binding.ivClose.visible()
}
