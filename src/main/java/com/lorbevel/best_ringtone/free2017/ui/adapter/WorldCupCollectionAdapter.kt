/*
 * Shows collections as image tiles loaded with Glide and reports a tapped tile to onItemSelected.
 * Rows are matched by id. A row is rebound when equals or isSelected differ, so its click
 * listener, which captures the item at bind time, then holds the newer item.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionWorldCupBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.bumptech.glide.Glide

class WorldCupCollectionAdapter(
    private val onItemSelected: (ObjectCollection.Collection) -> Unit
) : ListAdapter<ObjectCollection.Collection, WorldCupCollectionAdapter.CollectionWorldCupViewHolder>(DiffCallback) {

    object DiffCallback : DiffUtil.ItemCallback<ObjectCollection.Collection>() {
        override fun areItemsTheSame(oldItem: ObjectCollection.Collection, newItem: ObjectCollection.Collection): Boolean =
            oldItem.id == newItem.id

        /**
         * The separate isSelected check makes a selection change alone rebind the row, whatever
         * equals compares.
         */
        override fun areContentsTheSame(oldItem: ObjectCollection.Collection, newItem: ObjectCollection.Collection): Boolean =
            oldItem == newItem && oldItem.isSelected == newItem.isSelected
    }

    inner class CollectionWorldCupViewHolder(
        private val binding: ItemCollectionWorldCupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ObjectCollection.Collection) {
            AppLogger.logInfo("RT-3999 urlImageArtist: ${item.fullImageUrl}, isSelected: ${item.isSelected}")

            // Glide.with(view) ties the request to that view's lifecycle, and into() on a recycled
            // view cancels its earlier load so an old image doesn't land on the new item.
            Glide.with(binding.ivCollection)
                .load(item.fullImageUrl)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.ivCollection)

            binding.root.setOnClickListener { onItemSelected(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionWorldCupViewHolder {
        val binding = ItemCollectionWorldCupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollectionWorldCupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CollectionWorldCupViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

}
