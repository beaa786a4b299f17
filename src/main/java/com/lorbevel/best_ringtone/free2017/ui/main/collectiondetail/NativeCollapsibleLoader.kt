/*
 * Shows a preloaded native ad in the fragment's collapsible container, then reveals the close
 * button and sets the fragment's collapsible flag. A null ad returns before any delay.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lorbevel.best_ringtone.free2017.R
import com.tp.inappbilling.utils.show
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class NativeCollapsibleLoader(
    private val nativeAd: NativeAd?,
    private val fragment: CollectionDetailFragment
) {

    suspend fun load() {
        val ad = nativeAd ?: return
        delay(150.toDuration(DurationUnit.MILLISECONDS))
        // Checked after the 150 ms pause, since the fragment can detach meanwhile; a null activity
        // leaves the views untouched.
        val ctx = fragment.activity ?: return
        // Inflated without a parent, so the ad manager is given the view and the container
        // separately.
        val adView = LayoutInflater.from(ctx)
            .inflate(R.layout.layout_collapsible_banner, null) as NativeAdView
        val container: FrameLayout = fragment.binding.containerNativeCollapsible
        container.show()
        fragment.admanager.showNativeAd(
            adView,
            container,
            ad,
            "",
            "list_collection"
        )
        fragment.binding.ivClose.show()
        fragment.isStateCollapsible = true
    }
}
