/*
 * Renders artist search results as a single horizontally scrolling section. The outer adapter has
 * at most one row. Binding that row installs a fresh inner adapter over the current artist list,
 * and the inner adapter draws each artist's name, ringtone count and a locally stored hashtag
 * image. Changes arrive only through submitList, which turns the move between empty and non-empty
 * into an insert, a remove or a change of that one row. A click reports the artist with its
 * 1-based position and the size of the list.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.databinding.ItemSearchArtistBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemSuggestionArtistSectionBinding
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.bumptech.glide.Glide

class ArtistSearchAdapter(
    private val onArtistClick: (Artist, Int, Int) -> Unit
) : RecyclerView.Adapter<ArtistSearchAdapter.SectionViewHolder>() {

    private var artists: List<Artist> = emptyList()

    /**
     * The whole artist list lives in one row, so the count is 1 when there are artists and 0
     * otherwise.
     */
    override fun getItemCount(): Int = if (artists.isNotEmpty()) 1 else 0

    fun submitList(value: List<Artist>?) {
        val newValue = value.orEmpty()
        // Nothing is notified when the new list equals the current one. Null counts as empty, so
        // null after an empty list does nothing.
        if (artists == newValue) return
        val hadItems = artists.isNotEmpty()
        val hasItems = newValue.isNotEmpty()
        artists = newValue
        // For example, going from empty to 5 artists inserts row 0, going from 5 to empty removes
        // it, and going from 5 to 7 rebinds it. The else branch runs only for non-empty to
        // non-empty, because two empty lists already returned above.
        when {
            !hadItems && hasItems -> notifyItemInserted(0)
            hadItems && !hasItems -> notifyItemRemoved(0)
            else -> notifyItemChanged(0)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = DataBindingUtil.inflate<ItemSuggestionArtistSectionBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_suggestion_artist_section,
            parent,
            false
        )
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        holder.binding.listArtist.apply {
            // Each bind sets a new layout manager and a new inner adapter, so the horizontal list
            // is rebuilt and its scroll position resets.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            adapter = ArtistItemAdapter(artists, onArtistClick)
        }
    }

    class SectionViewHolder(
        val binding: ItemSuggestionArtistSectionBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the list it was given and does not see later submitList calls. It is replaced on the
     * next outer bind.
     */
    private class ArtistItemAdapter(
        private val artists: List<Artist>,
        private val onArtistClick: (Artist, Int, Int) -> Unit
    ) : RecyclerView.Adapter<ArtistItemAdapter.ViewHolder>() {

        override fun getItemCount(): Int = artists.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DataBindingUtil.inflate<ItemSearchArtistBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_search_artist,
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val artist = artists[position]
            holder.binding.apply {
                nameArtist.text = artist.name.orEmpty()
                // A null ringtoneCount leaves the text empty. Otherwise a count of 12 gives "12",
                // a space, then the R.string.ringtone text.
                countSong.text = artist.ringtoneCount?.let {
                    "$it ${root.context.getString(R.string.ringtone)}"
                }.orEmpty()

                // Only an existing file is passed to Glide. Otherwise it loads null, and the
                // default artist drawable shows either way, since placeholder and error are the
                // same drawable.
                val localImage = AppUtils.getHashtagImageFile(
                    root.context,
                    artist.hashtag.orEmpty()
                ).takeIf { it.exists() }
                Glide.with(root.context)
                    .load(localImage)
                    .placeholder(R.drawable.ic_default_artist)
                    .error(R.drawable.ic_default_artist)
                    .into(imgArtist)

                root.setOnClickListener {
                    // Positions are 1-based: for 4 artists the first reports 1 and size 4.
                    // bindingAdapterPosition is read at click time, so a holder with no position
                    // (-1) reports 0.
                    onArtistClick(
                        artist,
                        holder.bindingAdapterPosition + 1,
                        artists.size
                    )
                }
            }
        }

        class ViewHolder(val binding: ItemSearchArtistBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
