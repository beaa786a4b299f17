/*
 * Shows a list of MusicArtist rows, each with a name and an avatar image. The selected row is
 * drawn at full opacity with a border and a check mark, and the other rows are dimmed. Items come
 * in through ListAdapter's submitList and are compared by DiffCallback. Tapping a row that is not
 * selected passes that item to onArtistSelected. The adapter never changes isSelected itself, so a
 * new selection only appears once the caller submits updated items.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.MusicArtist
import com.lorbevel.best_ringtone.free2017.databinding.ItemMusicArtistBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.tp.inappbilling.utils.hide
import com.tp.inappbilling.utils.show
import com.bumptech.glide.Glide

class MusicArtistAdapter(
    private val onArtistSelected: (MusicArtist) -> Unit
) : ListAdapter<MusicArtist, MusicArtistAdapter.ArtistViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArtistViewHolder {
        val binding = ItemMusicArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ArtistViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ArtistViewHolder(private val binding: ItemMusicArtistBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MusicArtist) {
            binding.tvArtistName.text = item.name
            // The "all artists" entry has no remote image and always shows the placeholder
            if (item.hashtag == "HASHTAG_ARTIST_ALL") {
                binding.ivArtist.setImageResource(R.drawable.ic_placeholder_music)
            } else {
                // This logs the image URL on every bind, including each time a recycled row is
                // bound again.
                AppLogger.logInfo("RT-3882 urlImageArtist: ${item.fullImageUrl}")
                // Glide shows the placeholder while the image loads and the same drawable if the
                // load fails. Targeting the ImageView replaces any earlier request when a recycled
                // holder is bound to another artist.
                Glide.with(binding.ivArtist)
                    .load(item.fullImageUrl)
                    .placeholder(R.drawable.ic_placeholder_music)
                    .error(R.drawable.ic_placeholder_music)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivArtist)
            }
            if (item.isSelected) {
                binding.root.alpha = 1.0f
                binding.flAvatar.alpha = 1.0f
                binding.tvArtistName.alpha = 1.0f
                binding.viewBorder.show()
                binding.icCheck.show()
            } else {
                // View alpha multiplies down the hierarchy, so with root at 0.5 the name and
                // avatar render at about 0.5 × 0.5 = 0.25 effective opacity.
                binding.root.alpha = 0.5f
                binding.flAvatar.alpha = 0.5f
                binding.tvArtistName.alpha = 0.5f
                binding.viewBorder.hide()
                binding.icCheck.hide()
            }

            binding.root.setOnClickListener {
                // The check uses the item captured at bind time, so tapping the row that is
                // already selected does nothing.
                if (!item.isSelected) {
                    onArtistSelected(item)
                }
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<MusicArtist>() {
        override fun areItemsTheSame(oldItem: MusicArtist, newItem: MusicArtist): Boolean {
            // Rows are matched by name, so a renamed artist counts as one row removed and another
            // inserted rather than an update.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: MusicArtist, newItem: MusicArtist): Boolean {
            // Rows matched by name are rebound only when equals reports a difference, for example
            // a changed isSelected if equals compares it.
            return oldItem == newItem
        }
    }
}
