/*
 * Shows categories as rows, each with a name and a network image loaded through the given Glide
 * RequestManager, and passes row taps to an optional listener. Callers supply data through
 * setCategoryList, which submits a copied list so that ListAdapter can diff old and new rows by id
 * and by content. The adapter also serves as a Glide preload model provider. A ListPreloader asks
 * getPreloadItems for the item at a position and getPreloadRequestBuilder for its request, which
 * uses the same image URL and disk cache strategy as onBind, so preloaded images can come from the
 * cache.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.databinding.CategoryRowBinding
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

class CategoryAdapter(
    private val requestManager: RequestManager,
    var onItemCLickListener: OnItemClickListener?,
) : ListAdapter<ObjectCateJson.Category, CategoryAdapter.CategoryViewHolder>(CategoryDiffCallback), ListPreloader.PreloadModelProvider<ObjectCateJson.Category> {

    /**
     * Only one view type is used, so every row is inflated from the category_row layout.
     */
    private var VIEW_TYPE_CATEGORY = 0

    override fun getItemViewType(position: Int): Int {
        return this.VIEW_TYPE_CATEGORY
    }

    /**
     * Returns at most one item per position. Positions outside the current list give none, and
     * items with a blank url are left out so that no request is made for them. A null url still
     * yields the item, because the safe call gives null, which is not equal to true.
     */
    override fun getPreloadItems(position: Int): List<ObjectCateJson.Category> {
        return if (position >= 0 && position < this.itemCount) {
            val category = getItem(position)
            if (category.url?.isBlank() == true) {
                emptyList()
            } else {
                listOf(category)
            }
        } else {
            emptyList() // Return an empty list if the position is out of bounds
        }
    }

    inner class CategoryViewHolder(
        var binding: CategoryRowBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder rather than on each bind, so the outline clipping and the
         * transition name stay set while the view is recycled.
         */
        init {
            binding.ivCategory.let {
                it.clipToOutline = true
                ViewCompat.setTransitionName(it, "category_header")
            }
        }

        fun onBind(
            cate: ObjectCateJson.Category,
            position: Int,
        ) {
            // The transformation animation length in milliseconds, applied again on every bind.
            binding.categoryTransformationLayout.duration = 2000L

            binding.tvCategory.text = cate.name
            // The listener is read at click time, so replacing onItemCLickListener also affects
            // rows that are already bound.
            itemView.setOnClickListener {
                onItemCLickListener?.onItemClick(cate)
            }

            val imageUrl = ServerUrls.getInstance().CategoryImageUrl().withImage(cate.url ?: "").toString()
            requestManager.load(imageUrl)
                .placeholder(R.drawable.categoryloading)
                .error(R.drawable.categoryloading)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(binding.ivCategory)

            // Applies the binding now instead of on the next frame, so a recycled row never
            // briefly shows the previous item.
            binding.executePendingBindings()
        }

    }

    override fun getPreloadRequestBuilder(item: ObjectCateJson.Category): RequestBuilder<*>? {
        val imageUrl = ServerUrls.getInstance().CategoryImageUrl().withImage(item.url ?: "").toString()
        return requestManager.load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.onBind(getItem(position), position)
    }

    interface OnItemClickListener {
        fun onItemClick(cate: ObjectCateJson.Category)
    }

    /**
     * Copies into a new list because ListAdapter ignores a submit of the same list instance, and
     * because later edits to the caller's list must not change the snapshot being diffed.
     */
    fun setCategoryList(list: MutableList<ObjectCateJson.Category>) {
        val newList = mutableListOf<ObjectCateJson.Category>().apply {
            addAll(list)
        }
        AppLogger.logDebug("RT-3301 submitList: ${newList.size}")
        submitList(newList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): CategoryViewHolder {
        val binding = DataBindingUtil.inflate<CategoryRowBinding>(
            LayoutInflater.from(parent.context),
            R.layout.category_row,
            parent,
            false,
        )

        return CategoryViewHolder(binding)
    }

    private object CategoryDiffCallback : DiffUtil.ItemCallback<ObjectCateJson.Category>() {
        override fun areContentsTheSame(
            oldItem: ObjectCateJson.Category,
            newItem: ObjectCateJson.Category,
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Two rows are the same item when their ids match. areContentsTheSame then uses Category
         * equality to decide whether that row is bound again.
         */
        override fun areItemsTheSame(
            oldItem: ObjectCateJson.Category,
            newItem: ObjectCateJson.Category,
        ): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
