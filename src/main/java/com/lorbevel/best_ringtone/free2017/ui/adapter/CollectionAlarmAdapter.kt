/*
 * Lists alarm ringtones as coloured tiles and turns the last row into a "see all collections"
 * tile. setDataList submits a copy of the list. After the diff commits, it binds again the row
 * whose last-row status changed, then runs the optional callback. Each bind picks a background by
 * cycling through ten drawables by position, and any tap first stops playback through the shared
 * RingtonePlayer.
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
import app.playback.RingtonePlayer
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionAlarmBinding

class CollectionAlarmAdapter(
    var context: Context,
    var ringPlayer: RingtonePlayer,
) : ListAdapter<Ringtone, CollectionAlarmAdapter.AlarmViewHolder>(AlarmDiffCallback) {

    private var onSeeAllListener: OnSeeAllListener? = null

    fun setDataList(list: MutableList<Ringtone>, callbackDone: (() -> Unit)? = {}) {
        // Read before submitList, because itemCount only changes once the diff commits.
        val oldMaxPos = itemCount - 1
        submitList(mutableListOf<Ringtone>().apply { addAll(list) }) {
            // The diff does not see which row is last: after a change of length, the row at the
            // shorter list's last index is bound again to gain or lose the "see all" tile.
            val maxPos = itemCount - 1
            // Example: going from 5 rows to 3 gives oldMaxPos 4 and maxPos 2, so row 2 is bound
            // again and becomes the see-all tile. Going from 3 rows to 5 binds row 2 again so it
            // drops the tile. If either list was empty its max is -1 and nothing is bound again.
            // callbackDone runs only after the commit, so the caller sees the new list.
            if (oldMaxPos != maxPos && minOf(oldMaxPos, maxPos) >= 0) notifyItemChanged(minOf(oldMaxPos, maxPos))
            callbackDone?.invoke()
        }
    }

    /**
     * Counts the committed list, so during a pending submitList it still reports the old size
     * until the commit callback runs.
     */
    override fun getItemCount(): Int = currentList.size

    fun setListener(callBack: OnSeeAllListener) {
    }

    interface OnSeeAllListener

    /**
     * Picks a background by position modulo the array size, so the colours repeat every ten rows.
     * For example, position 12 takes index 2, bgred.
     */
    private fun getBgResource(pos: Int): Int {
        val bgResources = arrayOf(
            R.drawable.bgorange,
            R.drawable.bgpurple,
            R.drawable.bgred,
            R.drawable.bgorange1,
            R.drawable.bgpurple1,
            R.drawable.bgred1,
            R.drawable.bgviolet,
            R.drawable.bgviolet1,
            R.drawable.bgviolet2,
            R.drawable.bgred_1,
        )
        return bgResources[pos % bgResources.size]
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        // Passes the last index so that the holder can tell whether it is binding the see-all row.
        holder.onBind(getItem(position), position, (itemCount - 1))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        var binding = DataBindingUtil.inflate<ItemCollectionAlarmBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_collection_alarm,
            parent,
            false,
        )

        return AlarmViewHolder(binding)
    }

    inner class AlarmViewHolder(var binding: ItemCollectionAlarmBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder. It clips ivCategory to its outline so the background follows the
         * view's shape, and gives it a transition name.
         */
        init {
            binding.ivCategory.let {
                it.clipToOutline = true
                ViewCompat.setTransitionName(it, "category_header")
            }
        }

        /**
         * The last row shows the see-all text and icon in place of the ringtone's name and the
         * play icon. Its background is still picked by position.
         */
        fun onBind(ring: Ringtone, position: Int, maxPos: Int) {
            binding.tvCategory.text = if (position == maxPos) {
                context.getString(R.string.see_all_collections)
            } else {
                ring.name
            }
            binding.ivPlay.setImageResource(if (position == maxPos) R.drawable.ic_see_all else R.drawable.ic_play_black)
            binding.ivCategory.setImageResource(getBgResource(position))

            itemView.setOnClickListener {
                // Any tap on a row first stops a ringtone that is playing.
                ringPlayer.stopIfPlaying()
                onSeeAllListener?.let {
                }
            }

            binding.executePendingBindings()
        }

    }

    /**
     * Contents are compared field by field, including isLoading, so a change in a row's loading
     * state alone is enough to bind it again. Identity is the id alone.
     */
    private object AlarmDiffCallback : DiffUtil.ItemCallback<Ringtone>() {
        override fun areContentsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.name == newItem.name &&
                    oldItem.url == newItem.url &&
                    oldItem.ringtoneVip == newItem.ringtoneVip &&
                    oldItem.isOnline == newItem.isOnline &&
                    oldItem.hometype == newItem.hometype &&
                    oldItem.isLoading == newItem.isLoading
        }

        override fun areItemsTheSame(oldItem: Ringtone, newItem: Ringtone): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
