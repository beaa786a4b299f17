/*
 * Shows ringtones as tiles in a list whose last row is always a see-all tile rather than that
 * ringtone's own entry. setDataList submits a copied list and, after the diff is applied, rebinds
 * the row whose see-all status may have changed. onBind picks the text and icon by comparing the
 * position with the current last index. Clicking any tile stops the shared player first, then
 * tells the listener which ringtone was hit and whether it was the see-all tile.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.ItemDiscoverNewBinding
import app.playback.RingtonePlayer

class DiscoverNewAdapter(var context: Context, var ringPlayer: RingtonePlayer) :
    ListAdapter<Ringtone, DiscoverNewAdapter.DiscoverNewViewHolder>(RingtoneDiffCallback) {

    private var onSeeAllListener: OnSeeAllListener? = null

    fun setDataList(list: List<Ringtone>, callbackDone: (() -> Unit)? = {}) {
        // A fresh list is built so submitList never receives the instance it already holds, which
        // ListAdapter would ignore without diffing.
        val listFlow: MutableList<Ringtone> = arrayListOf()
        listFlow.addAll(list)
        // This is captured before submitting, since itemCount changes once the new list is
        // committed.
        val oldMaxPos = itemCount - 1
        submitList(listFlow, Runnable {
            // The see-all tile is whichever row is last, which the diff does not compare: when the
            // length changes, the row at the shorter list's last position is bound again.
            val pos = minOf(oldMaxPos, itemCount - 1)
            // For example, growing from 5 to 7 rows gives pos = min(4, 6) = 4, so old row 4 is
            // redrawn with its own name. An empty new list gives pos = -1 and skips the call.
            if (oldMaxPos != itemCount - 1 && pos >= 0) notifyItemChanged(pos)
            callbackDone?.invoke()
        })
    }

    fun setListener(callBack: OnSeeAllListener) {
        onSeeAllListener = callBack
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: DiscoverNewViewHolder, position: Int) {
        val item = getItem(position)
        holder.onBind(item, position, itemCount - 1)
    }

    private fun getBgResource(position: Int): Int {
        val bgResources = intArrayOf(
            R.drawable.ic_category_1,
            R.drawable.ic_category_2,
            R.drawable.ic_category_3,
            R.drawable.ic_category_4,
            R.drawable.ic_category_5
        )
        // Backgrounds cycle through five drawables, so position 7 uses index 2.
        return bgResources[position % bgResources.size]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscoverNewViewHolder {
        return DiscoverNewViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_discover_new,
                parent,
                false
            )
        )
    }

    fun interface OnSeeAllListener {
        fun onSeeAllClick(ringtone: Ringtone, isSeeAll: Boolean)
    }

    inner class DiscoverNewViewHolder(var binding: ItemDiscoverNewBinding) :
        RecyclerView.ViewHolder(binding.root) {


        init {
            binding.ivCategory.clipToOutline = true
            // Every tile gets the same transition name.
            ViewCompat.setTransitionName(binding.ivCategory, "category_header")
        }

        /**
         * maxPos is itemCount - 1 at bind time, and the click listener keeps the position and
         * maxPos from that bind.
         */
        fun onBind(ring: Ringtone, position: Int, maxPos: Int) {
            binding.tvCategory.text =
                if (position == maxPos) context.getString(R.string.see_all) else ring.name
            binding.ivPlay.setImageResource(if (position == maxPos) R.drawable.thumbnail_play else R.drawable.ic_play)
            binding.ivCategory.setImageResource(getBgResource(position))


            itemView.setOnClickListener {
                ringPlayer.stopIfPlaying()
                onSeeAllListener?.onSeeAllClick(ring, position == maxPos)
            }

            binding.executePendingBindings()
        }
    }

    private object RingtoneDiffCallback : DiffUtil.ItemCallback<Ringtone>() {
        override fun areItemsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Only the fields listed here count as content, so a change elsewhere in a ringtone with
         * the same id does not rebind its row.
         */
        override fun areContentsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.url == newItem.url &&
                    oldItem.ringtoneVip == newItem.ringtoneVip &&
                    oldItem.isOnline == newItem.isOnline &&
                    oldItem.hometype == newItem.hometype &&
                    oldItem.isLoading == newItem.isLoading
        }
    }
}
