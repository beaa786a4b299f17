/*
 * Shows a list of collection cards, one card type per item, in a RecyclerView where every card's
 * width is five sixths of the screen width. getItemViewType chooses the card type from each item's
 * id, onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the item or its
 * position to that holder's onBind. setData replaces the whole list, while addMoreAppItem puts one
 * extra item at the front. Clicks go out through the onClickCollection and onClickMoreApp
 * callbacks or, for the premium card, as a PremiumClickEvent on the default EventBus.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionShimmerLoadingBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemCollectionsBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemMoreAppCollectionBinding
import com.lorbevel.best_ringtone.free2017.databinding.ItemPremiumContentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import events.PremiumClickEvent
import org.greenrobot.eventbus.EventBus
import u0.onClickDebounce
import b0.ThumbnailUrls
import kotlin.math.roundToInt

class CollectionAdapter constructor(private val typeCollection: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Height-to-width factor used by every holder's onBind: a 900 px wide card gets a height
         * of about 408 px.
         */
        const val ratioWidthHeightDefault: Float = 0.45333335f
        const val TYPE_COLLECTION_DEFAULT: Int = 1
        const val TYPE_COLLECTION_TRENDING: Int = 2
        const val TYPE_HOLDER_PREMIUM_CONTENT: Int = 3
        const val TYPE_HOLDER_ITEM_COLLECTION: Int = 4
        const val TYPE_HOLDER_ITEM_MORE_APP: Int = 5
        const val TYPE_VIEW_TYPE_SHIMMER: Int = 6

        /**
         * Share of the screen width given to each card: on a 1080 px screen, 5/6 × 1080 gives 900
         * px.
         */
        const val widthRatioItemCollectionDefault: Float = 5f / 6f
    }

    /**
     * Backing list for every position lookup; only setData and addMoreAppItem change it, and each
     * of them notifies the adapter.
     */
    private var listCollection: MutableList<ObjectCollection.Collection> = mutableListOf()
    var onClickCollection: ((com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection.Collection) -> Unit)? =
        null
    var onClickMoreApp: ((com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection.Collection) -> Unit)? =
        null
    /**
     * Set by the first addMoreAppItem call, so later calls do nothing for the life of this
     * adapter.
     */
    private var didAddItemMoreApp: Boolean = false
    override fun getItemCount(): Int {
        return listCollection.size
    }

    /**
     * The card type comes from the id alone: "-1" gives the premium card, "1" the more-app card,
     * both shimmer ids give the loading card, and any other id, including null, gives a normal
     * collection card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (listCollection[position].id) {
            "-1" -> TYPE_HOLDER_PREMIUM_CONTENT
            "1" -> TYPE_HOLDER_ITEM_MORE_APP
            "view_collection_shimmer" -> TYPE_VIEW_TYPE_SHIMMER
            "view_collection_trend_shimmer" ->TYPE_VIEW_TYPE_SHIMMER
            else -> TYPE_HOLDER_ITEM_COLLECTION
        }
    }

    /**
     * Clears the current list, copies the given one and redraws all rows, so the caller's list can
     * change later without changing the adapter.
     */
    fun setData(listCollection: List<com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection.Collection>) {
        this.listCollection.clear()
        this.listCollection.addAll(listCollection)
        notifyDataSetChanged()
    }

    /**
     * Inserts the item at index 0 and only notifies that one insertion, so the other rows shift
     * without a full redraw; its card type still comes from its id.
     */
    fun addMoreAppItem(collection: com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection.Collection) {
        if (didAddItemMoreApp) return
        didAddItemMoreApp = true
        listCollection.add(0, collection)
        notifyItemInserted(0)
    }

    /**
     * Every branch sets the item width the same way, truncating with toInt, so a card already has
     * its final width when it is created; onBind sets the width again with roundToInt.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HOLDER_PREMIUM_CONTENT -> {
                val binding = DataBindingUtil.inflate<ItemPremiumContentBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_premium_content,
                    parent,
                    false
                )
                return PremiumViewHolder(binding).apply {
                    itemView.layoutParams.apply {
                        width = (widthRatioItemCollectionDefault *
                                t0.DisplayHelper.instance.screenWidth()).toInt()
                        itemView.layoutParams = this
                    }
                }
            }
            TYPE_HOLDER_ITEM_COLLECTION -> {
                val binding = DataBindingUtil.inflate<ItemCollectionsBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_collections,
                    parent,
                    false
                )
                return CollectionViewHolder(binding).apply {
                    itemView.layoutParams.apply {
                        width = (widthRatioItemCollectionDefault *
                                t0.DisplayHelper.instance.screenWidth()).toInt()
                        itemView.layoutParams = this
                    }
                }
            }
            TYPE_HOLDER_ITEM_MORE_APP -> {
                val binding = DataBindingUtil.inflate<ItemMoreAppCollectionBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_more_app_collection,
                    parent,
                    false
                )
                return MoreAppViewHolder(binding).apply {
                    itemView.layoutParams.apply {
                        width = (widthRatioItemCollectionDefault *
                                t0.DisplayHelper.instance.screenWidth()).toInt()
                        itemView.layoutParams = this
                    }
                }
            }
            TYPE_VIEW_TYPE_SHIMMER -> {
                val binding = DataBindingUtil.inflate<ItemCollectionShimmerLoadingBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_collection_shimmer_loading,
                    parent,
                    false
                )
                return ShimmerViewHolder(binding).apply {
                    itemView.layoutParams.apply {
                        width = (widthRatioItemCollectionDefault *
                                t0.DisplayHelper.instance.screenWidth()).toInt()
                        itemView.layoutParams = this
                    }
                }
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemCollectionsBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_collections,
                    parent,
                    false
                )
                return CollectionViewHolder(binding).apply {
                    itemView.layoutParams.apply {
                        width = (widthRatioItemCollectionDefault *
                                t0.DisplayHelper.instance.screenWidth()).toInt()
                        itemView.layoutParams = this
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than on the view type; the premium and shimmer cards
     * only need the position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CollectionViewHolder -> {
                holder.onBind(listCollection[position], position)
            }
            is PremiumViewHolder -> {
                holder.onBind(position)
            }
            is MoreAppViewHolder -> {
                holder.onBind(listCollection[position])
            }
            is ShimmerViewHolder -> {
                holder.onBind(position)
            }
        }
    }

    /**
     * Sets only the start margin, after converting it with t0.FeatureFlags.toMarginPx; if the
     * view's layout params are not MarginLayoutParams, nothing changes.
     */
    private fun setMarginView(view: View, margin: Int = 10) {
        val layoutParams = view.layoutParams
        val logionParam = (layoutParams as? ViewGroup.MarginLayoutParams)
        val marginPx = t0.FeatureFlags.toMarginPx(margin)
        logionParam?.marginStart = marginPx
        logionParam?.apply {
            // The params are assigned back so the view takes the changed margin.
            view.layoutParams = this
        }
    }

    /**
     * Not an inner class, so it reaches only the companion constants and no adapter state; its
     * click goes out through EventBus instead of a callback.
     */
    private class PremiumViewHolder(private val binding: ItemPremiumContentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Set once when the holder is made so the image is clipped to its view's outline.
            binding.ivPremiums.clipToOutline = true
        }

        fun onBind(position: Int) {
            binding.rootLayout.let {
                it.layoutParams.apply {
                    width = (widthRatioItemCollectionDefault *
                            t0.DisplayHelper.instance.screenWidth()).roundToInt()
                    height = (width * ratioWidthHeightDefault).toInt()
                    it.layoutParams = this
                }
            }

            // The listener is set again on each bind, replacing the one from this holder's
            // previous bind.
            binding.ivPremiums.onClickDebounce {
                EventBus.getDefault().post(PremiumClickEvent())
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Loading card; the position decides the margin so the first card keeps a gap at the start of
     * the row.
     */
    private inner class ShimmerViewHolder(private val binding: ItemCollectionShimmerLoadingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(position: Int) {
            binding.ivCollection.let {
                it.layoutParams.apply {
                    width = (widthRatioItemCollectionDefault *
                            t0.DisplayHelper.instance.screenWidth()).roundToInt()
                    height = (width * ratioWidthHeightDefault).toInt()
                    it.layoutParams = this
                }
            }

            // Position 0 gets a start margin of 10 and every other position 0, so a holder that is
            // recycled from the first slot into another slot loses its margin.
            setMarginView(binding.layoutItem, if(position == 0) 10 else 0)

            binding.executePendingBindings()
        }
    }

    /**
     * Inner so that onBind can reach setMarginView and the onClickCollection callback.
     */
    inner class CollectionViewHolder(var binding: ItemCollectionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(collection: ObjectCollection.Collection, position: Int) {
            binding.layoutItem.let {
                it.layoutParams.apply {
                    width = (widthRatioItemCollectionDefault *
                            t0.DisplayHelper.instance.screenWidth()).roundToInt()
                    height = (width * ratioWidthHeightDefault).toInt()
                    it.layoutParams = this
                    // Here this and it.layoutParams are the same object, so the margin is applied
                    // to the params that have just been resized.
                    setMarginView(it, if(position == 0) 10 else 0)
                }
            }
            // A null url becomes an empty string before it goes to the resolver; the placeholder
            // shows until the image has loaded.
            Glide.with(binding.ivCollection.context)
                .load(ThumbnailUrls.instance.instance().Resolver().resolve(collection.url.orEmpty()).get())
                .placeholder(R.drawable.ic_placeholder_image_collection)
                .into(binding.ivCollection)
            binding.tvName.text = collection.name
            // The callback is read when the click happens, not when the card is bound, so a
            // callback set after binding still gets the clicks.
            itemView.onClickDebounce {
                onClickCollection?.invoke(collection)
            }

            binding.executePendingBindings()
        }
    }

    /**
     * Inner so that its click can reach the onClickMoreApp callback.
     */
    inner class MoreAppViewHolder(var binding: ItemMoreAppCollectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.ivCollection.clipToOutline = true
        }

        fun onBind(collection: ObjectCollection.Collection) {
            binding.rootLayout.let {
                it.layoutParams.apply {
                    width = (widthRatioItemCollectionDefault *
                            t0.DisplayHelper.instance.screenWidth()).roundToInt()
                    height = (width * ratioWidthHeightDefault).toInt()
                    it.layoutParams = this
                }
            }
            // urlThumbDefault loads as a thumbnail request shown while urlThumb loads, and the
            // error drawable replaces it if urlThumb fails; both cross-fade in.
            Glide.with(binding.ivCollection.context)
                .load(collection.urlThumb)
                .thumbnail(
                    Glide.with(binding.ivCollection.context)
                        .load(collection.urlThumbDefault)
                )
                .error(2131231461)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivCollection)
            // The second image uses the item's url, separate from the thumbnail pair above.
            Glide.with(binding.ivMoreApp.context)
                .load(collection.url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.ivMoreApp)
            binding.tvName.text = collection.name
            // Sends the whole item to the callback, so the receiver gets every field of it, not
            // just its name.
            itemView.onClickDebounce {
                onClickMoreApp?.invoke(collection)
            }

            binding.executePendingBindings()
        }
    }
}
