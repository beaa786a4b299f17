/*
 * Shows collections as rows with a title and an image, using a RequestManager passed in by the
 * caller for every image load. Two kinds of collection get bundled drawables instead of a network
 * image: the premium collection, matched by id or by a case-insensitive hashtag, and the
 * your-artist collection. All others load fullImageUrl through Glide. Taps pass the bound
 * collection to onClickCollection.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionVerticalBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.bumptech.glide.RequestManager
import app.url.ServerUrls
import app.config.StorageConfig

class ListCollectionAdapter(private val requestManager: RequestManager) :
    ListAdapter<ObjectCollection.Collection, RecyclerView.ViewHolder>(CollectionDiffCallback) {

    var onClickCollection: ((ObjectCollection.Collection) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is typed with the base holder, but only CollectionViewHolder is ever
        // created, so this check holds for every row.
        if (holder is CollectionViewHolder) {
            val item = getItem(position)
            holder.onBind(item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is not consulted, so every row uses the same layout.
        return CollectionViewHolder(
            ItemCollectionVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    companion object {
        const val TYPE_HOLDER_YOUR_ARTISTS = 1
        const val TYPE_HOLDER_ITEM_COLLECTION = 2
        const val TYPE_HOLDER_ELSE = 3
    }

    private object CollectionDiffCallback : DiffUtil.ItemCallback<ObjectCollection.Collection>() {
        override fun areItemsTheSame(oldItem: ObjectCollection.Collection, newItem: ObjectCollection.Collection): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ObjectCollection.Collection, newItem: ObjectCollection.Collection): Boolean {
            // Rows are matched by id, and content is compared with the collection's own equals.
            return oldItem == newItem
        }
    }

    inner class CollectionViewHolder(var binding: ItemCollectionVerticalBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(collection: ObjectCollection.Collection, position: Int) {
            binding.tvTitle.text = collection.name
            // Clearing first cancels any load still pending for a recycled view, so that load
            // cannot later replace the drawable set below.
            requestManager.clear(binding.ivCollection)
            // The premium test runs first, so a collection that meets both tests shows the premium
            // image.
            if (collection.id == "premiumringtones" || collection.hashtag.equals("premiumringtones", ignoreCase = true)  ) {
                binding.ivCollection.setImageResource(R.drawable.ic_premium_collection)
            } else {
                if (collection.id == "Collection_Your_Artist_Id") {
                    binding.ivCollection.setImageResource(R.drawable.ic_your_artist_collection)
                } else {
                    AppLogger.logInfo("ImageCollection url: ${collection.fullImageUrl}, storage: ${StorageConfig.selectStoragePath("")}")
                    // ic_default shows while loading and ic_category_1 shows if the load fails;
                    // AUTOMATIC lets Glide choose what to keep in its disk cache.
                    requestManager.load(collection.fullImageUrl)
                        .placeholder(R.drawable.ic_default)
                        .error(R.drawable.ic_category_1)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(binding.ivCollection)
                }
            }
            itemView.setSafeClickListener {
                onClickCollection?.invoke(collection)
            }
            binding.executePendingBindings()
        }
    }


    private fun isYourArtists(collection: ObjectCollection.Collection): Boolean {
        return collection.id == "Collection_Your_Artist_Id"
    }
}
