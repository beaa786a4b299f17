/*
 * Shows Artist items in a RecyclerView by inflating one ItemArtistBinding row per position and
 * passing that position's item to the holder's bind. ListAdapter works out list changes through
 * Diff.
 */
package com.lorbevel.best_ringtone.free2017.ui.intro

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.databinding.ItemArtistBinding

class ArtistAdapter(
    private val onClick: (Artist) -> Unit,
    private val isSelected: (String) -> Boolean,
    private val isMaxSelected: () -> Boolean
) : ListAdapter<Artist, ArtistAdapter.VH>(Diff()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class VH(val binding: ItemArtistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Artist) {
        }
    }

    class Diff : DiffUtil.ItemCallback<Artist>() {
        /**
         * Row identity is the hashtag, so an artist whose other fields change but whose hashtag
         * stays the same is updated in place, not removed and re-added.
         */
        override fun areItemsTheSame(o: Artist, n: Artist): Boolean =
            o.hashtag == n.hashtag

        /**
         * Relies on Artist's equals, and a false result makes the row rebind.
         */
        override fun areContentsTheSame(o: Artist, n: Artist): Boolean =
            o == n
    }
}
