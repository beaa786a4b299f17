/*
 * Shows MusicCollection rows as a name with a selection indicator. The selected row shows its name
 * at full opacity with the indicator visible. The other rows drop to 0.6 alpha and make the
 * indicator invisible. As with the artist list, a tap only reports an unselected item, and the
 * caller must submit new items to move the selection.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.data.model.MusicCollection
import com.lorbevel.best_ringtone.free2017.databinding.ItemMusicCollectionBinding
import com.lorbevel.best_ringtone.free2017.utils.extensions.invisible
import com.tp.inappbilling.utils.show

class MusicCollectionAdapter(
    private val onItemSelected: (MusicCollection) -> Unit
) : ListAdapter<MusicCollection, MusicCollectionAdapter.CollectionViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionViewHolder {
        val binding = ItemMusicCollectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CollectionViewHolder(private val binding: ItemMusicCollectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MusicCollection) {
            binding.tvCollectionName.text = item.name
            if (item.isSelected) {
                binding.tvCollectionName.alpha = 1.0f
                binding.viewIndicator.show()
            } else {
                binding.tvCollectionName.alpha = 0.6f
                binding.viewIndicator.invisible()
            }
            binding.root.setOnClickListener {
                // Tapping the current selection is ignored, so the callback only fires on a real
                // change.
                if (!item.isSelected) {
                    onItemSelected(item)
                }
            }
        }
    }

    object DiffCallback : DiffUtil.ItemCallback<MusicCollection>() {
        override fun areItemsTheSame(oldItem: MusicCollection, newItem: MusicCollection): Boolean {
            // Rows are matched by id, so a collection whose name changes under the same id is
            // updated in place rather than reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: MusicCollection, newItem: MusicCollection): Boolean {
            return oldItem == newItem
        }
    }
}
