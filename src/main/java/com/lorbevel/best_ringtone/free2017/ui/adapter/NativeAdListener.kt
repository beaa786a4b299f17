/*
 * Copies native ad events into the adapter's shared state: when shown, it sets loadDoneNative and
 * resets countDisplayNative to 0; when dismissed, it sets the counter to -1.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import ads2.BaseAdListener

class NativeAdListener(private val adapter: RingtoneAdapter) : BaseAdListener() {
    override fun onAdShown() {
        super.onAdShown()
        adapter.loadDoneNative = true
        adapter.countDisplayNative = 0
        // Each holder in nativeAdHolders is rebound with its own binding2.
        adapter.nativeAdHolders.forEach { holder: RingtoneAdapter.AdViewHolder ->
            holder.bindNativeAd(holder.binding2)
        }
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        adapter.countDisplayNative = -1
    }
}
