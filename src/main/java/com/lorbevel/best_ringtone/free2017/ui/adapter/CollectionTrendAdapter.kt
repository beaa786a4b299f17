/*
 * Shows trending collections with three kinds of rows chosen by item id: a shimmer placeholder, a
 * fixed "Ring AI" tile and regular collection tiles. setData decides the layout. A list that
 * contains the shimmer id is shown as given, while real data is shown with the AI tile placed
 * first. getItemViewType maps each id to a view type constant, onCreateViewHolder inflates the
 * matching binding, and onBindViewHolder dispatches on the holder's class. Taps go out through the
 * onClickCollection and onClickAiRingtone lambdas, which are read at click time, so they can be
 * set after rows are bound.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.url.ServerUrls
import app.config.StorageConfig
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionsTrendBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemTrendAiRingtoneBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemTrendCollectionShimmerLoadingBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.setSafeClickListener
import com.bumptech.glide.RequestManager

class CollectionTrendAdapter(
    private val requestManager: RequestManager,
) : ListAdapter<ObjectCollection.Collection, RecyclerView.ViewHolder>(CollectionDiffCallback) {

    var onClickCollection: ((ObjectCollection.Collection) -> Unit)? = null

    var onClickAiRingtone: (() -> Unit)? = null

    /**
     * Ids are compared exactly. Any id other than the two fixed values is treated as a regular
     * collection, so a real collection id must not reuse either of them.
     */
    override fun getItemViewType(position: Int): Int {
        val id = getItem(position).id
        return if (id == "ai_ringtone_item_id") {
            TYPE_HOLDER_AI_RINGTONE
        } else if (id == "view_collection_trend_shimmer") {
            TYPE_VIEW_TYPE_SHIMMER
        } else {
            TYPE_HOLDER_ITEM_COLLECTION
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The AI tile and the shimmer rows take no item data, so only collection rows receive the
        // item from getItem.
        when (holder) {
            is CollectionTrendViewHolder ->
                holder.onBind(getItem(position), position)

            is ShimmerViewHolder ->
                holder.onBind2(position)
            is AiRingtoneViewHolder -> holder.onBind()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than shimmer or AI falls through to the collection layout, which
        // covers TYPE_HOLDER_ITEM_COLLECTION.
        when (viewType) {
            TYPE_VIEW_TYPE_SHIMMER -> {
                val binding =
                    ItemTrendCollectionShimmerLoadingBinding.inflate(inflater, parent, false)
                return ShimmerViewHolder(binding)
            }

            TYPE_HOLDER_AI_RINGTONE -> {
                val binding = ItemTrendAiRingtoneBinding.inflate(inflater, parent, false)
                return AiRingtoneViewHolder(binding)
            }

            else -> {
                val binding =
                    ItemCollectionsTrendBinding.inflate(inflater, parent, false)
                return CollectionTrendViewHolder(binding)
            }
        }
    }

    inner class CollectionTrendViewHolder(var binding: ItemCollectionsTrendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(collection: ObjectCollection.Collection, position: Int) {
            binding.tvName.text = collection.name

            // Premium collections are matched by id, or by a case-insensitive substring of the
            // hashtag. They use a bundled drawable and skip the network load. All other
            // collections load fullImageUrl, with one drawable serving as both placeholder and
            // error image.
            if (collection.id == "premiumringtones" || collection.hashtag.contains("premiumringtones", true)) {
                binding.ivCollection.setImageResource(R.drawable.bg_premium_ringtones)
            } else {
                AppLogger.logInfo("ImageCollection url: ${collection.fullImageUrl}, storage: ${StorageConfig.selectStoragePath("")}")
                requestManager.load(collection.fullImageUrl)
                    .placeholder(R.drawable.corner_priority)
                    .error(R.drawable.corner_priority)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(binding.ivCollection)
            }

            itemView.setSafeClickListener {
                onClickCollection?.invoke(collection)
            }

            // Applies the binding now so a recycled row does not briefly show the previous
            // collection.
            binding.executePendingBindings()
        }

    }

    inner class AiRingtoneViewHolder(var binding: ItemTrendAiRingtoneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind() {

            itemView.setSafeClickListener {
                onClickAiRingtone?.invoke()
            }

            binding.executePendingBindings()
        }
    }

    private inner class ShimmerViewHolder(private val binding: ItemTrendCollectionShimmerLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind2(position: Int) {
            binding.apply {
                executePendingBindings()
            }
        }
    }

    /**
     * Example: three collections become four rows, with the AI tile at position 0 and the
     * collections at 1 to 3. A list holding any shimmer item is copied and submitted without the
     * AI tile, so only placeholders are shown. The copy is needed because ListAdapter skips a
     * submit of the same list instance.
     */
    fun setData(listCollection: List<ObjectCollection.Collection>) {
        if (listCollection.any { it.id == "view_collection_trend_shimmer" }) {
            submitList(mutableListOf<ObjectCollection.Collection>().apply { addAll(listCollection) })
            return
        }
        val listTemp = mutableListOf<ObjectCollection.Collection>()
        // Only this entry's id matters, since getItemViewType matches it and AiRingtoneViewHolder
        // reads no other field. Keeping the same id on every submit lets the diff leave the tile
        // in place.
        ObjectCollection.Collection(
            "ai_ringtone_item_id",
            "Ring AI",
            "",
            ""
        ).also {
            listTemp.add(it)
        }
        listTemp.addAll(listCollection)
        submitList(listTemp)
    }

    private object CollectionDiffCallback :
        DiffUtil.ItemCallback<ObjectCollection.Collection>() {
        override fun areContentsTheSame(
            oldItem: ObjectCollection.Collection,
            newItem: ObjectCollection.Collection,
        ): Boolean {
            // Contents use Collection equality and identity uses the id. The AI tile and the
            // shimmer rows therefore match their own earlier copies through their fixed ids.
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: ObjectCollection.Collection,
            newItem: ObjectCollection.Collection,
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * View type codes; each one only needs to differ from the others.
     */
    companion object {
        const val TYPE_VIEW_TYPE_SHIMMER = 6
        const val TYPE_HOLDER_ITEM_COLLECTION = 4
        const val TYPE_HOLDER_AI_RINGTONE = 7
    }
}
