/*
 * Shows a list of date headers, match cards and native ad rows from one MatchListItem stream,
 * picking a view holder type by item class. Match cards pass their alarm switch changes to
 * onToggle, and ad rows hand their NativeAd to the AdManager for rendering. While isOpenAdShowing
 * is true, ad rows are bound invisible and are not counted. Otherwise each distinct position that
 * binds a loaded ad is counted once, and every fourth counted position triggers
 * onNativeAdDisplayedThreshold. resetAdTracking clears the count and the set of seen positions, so
 * positions count again after it.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.MatchListItem
import com.lorbevel.best_ringtone.free2017.databinding.AdRowItemListMatchBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemDateHeaderBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemMatchCardLayoutBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.formatTime
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import ads2.AdManager

class MatchAdapter(
    private val adManager: AdManager,
    private val onToggle: (MatchListItem.MatchItem, Boolean) -> Unit,
    private val onNativeAdDisplayedThreshold: () -> Unit
) : ListAdapter<MatchListItem, RecyclerView.ViewHolder>(DiffCallback()) {

    /** Set to true while an open ad is showing to the user. */
    var isOpenAdShowing: Boolean = false
        set(value) {
            // The guard stops repeated assignments of the same value from rebinding anything. Only
            // rows whose view type is native are refreshed, so headers and match cards keep their
            // state.
            if (field != value) {
                field = value
                // Rebind all native ad items so they show/hide immediately.
                for (i in 0 until itemCount) {
                    if (getItemViewType(i) == TYPE_NATIVE) notifyItemChanged(i)
                }
            }
        }

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_MATCH = 1
        private const val TYPE_NATIVE = 2
    }

    /**
     * Positions already counted toward the threshold. A position stays here across rebinds and
     * recycling until resetAdTracking runs.
     */
    private val trackedNativePositions = mutableSetOf<Int>()
    /**
     * Ad displays counted since the last callback or reset; it is back between 0 and 3 after each
     * bind.
     */
    private var nativeAdDisplayCount : Int = 0
    fun resetAdTracking() {
        trackedNativePositions.clear()
        nativeAdDisplayCount = 0
    }

    // ================= VIEW TYPE =================

    override fun getItemViewType(position: Int): Int =
        when (getItem(position)) {
            is MatchListItem.DateHeader -> TYPE_HEADER
            is MatchListItem.MatchItem -> TYPE_MATCH
            is MatchListItem.NativeAdItem -> TYPE_NATIVE
        }

    // ================= VIEW HOLDER =================

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_HEADER -> {
                val binding = ItemDateHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HeaderViewHolder(binding)
            }
            TYPE_NATIVE -> {
                val binding = AdRowItemListMatchBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MatchNativeAdViewHolder(binding)
            }
            else -> {
                val binding = ItemMatchCardLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MatchViewHolder(binding)
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is MatchListItem.DateHeader -> (holder as HeaderViewHolder).bind(item)
            is MatchListItem.MatchItem -> (holder as MatchViewHolder).bind(item, onToggle)
            is MatchListItem.NativeAdItem -> {
                // Count displays and fire callback every 4 ads
                if (!isOpenAdShowing && item.nativeAd != null && trackedNativePositions.add(position)) {
                    // Reached only when no open ad is showing, the ad is loaded and the position
                    // is new. add is evaluated last, so skipped positions are not recorded and can
                    // still count on a later bind. Example: binding positions 3, 8, 13 and 18
                    // fires the callback once and resets the count, while rebinding position 8
                    // after scrolling adds nothing.
                    nativeAdDisplayCount++
                    if (nativeAdDisplayCount >= 4) {
                        nativeAdDisplayCount = 0
                        onNativeAdDisplayedThreshold()
                    }
                }
                (holder as MatchNativeAdViewHolder).bind(item.nativeAd, isOpenAdShowing)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Empties the ad container of a recycled ad row, so the holder does not carry the previous
        // ad's views into its next use.
        if (holder is MatchNativeAdViewHolder) holder.unbind()
    }

    // ================= DIFF CALLBACK =================

    private class DiffCallback : DiffUtil.ItemCallback<MatchListItem>() {

        override fun areItemsTheSame(
            oldItem: MatchListItem,
            newItem: MatchListItem
        ): Boolean {
            return when {
                oldItem is MatchListItem.DateHeader && newItem is MatchListItem.DateHeader ->
                    oldItem.date == newItem.date

                oldItem is MatchListItem.MatchItem && newItem is MatchListItem.MatchItem ->
                    oldItem.idMatch == newItem.idMatch

                // Ad rows match only when they wrap the same NativeAd instance, so a newly loaded
                // ad counts as a different item even in the same spot.
                oldItem is MatchListItem.NativeAdItem && newItem is MatchListItem.NativeAdItem ->
                    oldItem.nativeAd === newItem.nativeAd

                else -> false
            }
        }

        /**
         * Content comparison relies on the item classes' equals. The annotation only silences the
         * lint check on that comparison.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: MatchListItem,
            newItem: MatchListItem
        ): Boolean {
            return oldItem == newItem
        }
    }

    // ================= MATCH VIEW HOLDER =================

    class MatchViewHolder(
        val binding: ItemMatchCardLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: MatchListItem.MatchItem,
            onToggle: (MatchListItem.MatchItem, Boolean) -> Unit
        ) {
            binding.apply {

                dayMatch.text = item.dateMatch
                // The date text is still assigned, but the label is hidden on every bind.
                dayMatch.isVisible = false
                tvTime.text = item.timeMatch.formatTime()

                tvTeamAName.text = item.teamA
                tvTeamBName.text = item.teamB

                tvGroupName.text = item.groupName

                imgHotBadge.isVisible = item.isHot

                // đổi background card theo trạng thái active
                cardContainer.setBackgroundResource(
                    if (item.isActive) R.drawable.bg_match_card_on
                    else R.drawable.bg_match_card_off
                )

                // Both flags show the same placeholder while loading and on failure. Glide is
                // keyed to the image view, so the request follows that view's lifecycle and a
                // rebind replaces the earlier request.
                Glide.with(binding.imgFlagA)
                    .load(item.fullFlagAImageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.imgFlagA)

                Glide.with(binding.imgFlagB)
                    .load(item.fullFlagBImageUrl)
                    .placeholder(R.drawable.img_placeholder)
                    .error(R.drawable.img_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.imgFlagB)

                // The listener is removed before isChecked is set, so restoring a recycled row's
                // switch does not call onToggle with the item this holder showed before. The new
                // listener then captures the current item.
                switchAlarm.setOnCheckedChangeListener(null)
                switchAlarm.isChecked = item.isActive
                switchAlarm.setOnCheckedChangeListener { _, isChecked ->
                    onToggle(item, isChecked)
                }
            }
        }
    }

    // ================= DATE HEADER VIEW HOLDER =================

    class HeaderViewHolder(
        val binding: ItemDateHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MatchListItem.DateHeader) {
            binding.tvDateHeader.text = item.date
        }
    }
    /**
     * Inner, so it can reach the adapter's adManager.
     */
    inner class MatchNativeAdViewHolder(
        private val binding: AdRowItemListMatchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One ad view per holder. It is inflated on the first bind that has an ad and reused for
         * every later ad bound to this holder.
         */
        private val adView: NativeAdView by lazy {
            LayoutInflater.from(binding.rootView.context)
                .inflate(R.layout.layout_native_ad, null) as NativeAdView
        }

        fun bind(nativeAd: NativeAd?, isOpenAdShowing: Boolean) {
            if (isOpenAdShowing) {
                // INVISIBLE keeps the row's space while an open ad covers the screen, so the list
                // does not shift when it closes. A missing ad below uses GONE and collapses the
                // row instead.
                binding.rootView.visibility = View.INVISIBLE
                return
            }
            if (nativeAd == null) {
                binding.rootView.visibility = View.GONE
                return
            }
            binding.rootView.visibility = View.VISIBLE
            binding.adPlaceholder.visibility = View.VISIBLE
            // Empties the container before showNativeAd renders, so content from an earlier bind
            // does not remain beside the new ad.
            binding.adPlaceholder.removeAllViews()
            adManager.showNativeAd(adView, binding.adPlaceholder, nativeAd,"","list_match")
        }

        fun unbind() {
            binding.adPlaceholder.removeAllViews()
        }
    }
}
