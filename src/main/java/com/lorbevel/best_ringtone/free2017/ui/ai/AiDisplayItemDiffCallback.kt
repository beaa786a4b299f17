package com.lorbevel.best_ringtone.free2017.ui.ai

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback cho [AiListItem].
 *
 * - Ad item (cả hai đều là ad): so sánh theo instance của nativeAd.
 * - Còn lại: so sánh theo [AiListItem.stableKey].
 */
object AiDisplayItemDiffCallback : DiffUtil.ItemCallback<AiListItem>() {

    override fun areItemsTheSame(oldItem: AiListItem, newItem: AiListItem): Boolean {
        return when {
            // Two ad items match only when they wrap the identical nativeAd instance; stableKey is
            // never consulted for them.
            oldItem is AiListItem.NativeAdItem && newItem is AiListItem.NativeAdItem -> {
                oldItem.nativeAd === newItem.nativeAd
            }
            else -> oldItem.stableKey() == newItem.stableKey()
        }
    }

    override fun areContentsTheSame(oldItem: AiListItem, newItem: AiListItem): Boolean {
        // Uses equals, so any differing field counts as changed content.
        return oldItem == newItem
    }
}
