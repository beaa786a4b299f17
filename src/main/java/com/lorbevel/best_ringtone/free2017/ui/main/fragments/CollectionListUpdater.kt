/*
 * Fills the home screen's trending-collections list with a given list of collections. It also
 * attaches a Glide RecyclerView preloader, so images for rows about to scroll into view start
 * loading early. A single call to update does all of this, reading the fragment's resources, host
 * activity, view binding and adapter.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.ui.adapter.CollectionPreloadProvider
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.bumptech.glide.integration.recyclerview.RecyclerViewPreloader
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.FixedPreloadSizeProvider

internal class CollectionListUpdater(
    private val list: List<ObjectCollection.Collection>,
    private val fragment: HomeFragment,
) {
    fun update() {
        AppLogger.logInfo( "RT-2841 listCollectionLiveData listInput = ${list.size}")
        val context = fragment
        val resources = context.resources
        val width = resources.getDimensionPixelSize(R.dimen.item_height_collection_trending)
        val height = resources.getDimensionPixelSize(R.dimen.item_width_collection_trending)
        // Every preloaded image is requested at this one fixed pixel size; item views are not
        // measured.
        val sizeProvider = FixedPreloadSizeProvider<ObjectCollection.Collection>(width, height)
        val hostActivity = context.activity ?: context.requireActivity()
        val placeholder = R.drawable.placeholder_250_160
        // The placeholder is also set as the error image, so a failed load shows the same
        // drawable.
        val requestOptions = RequestOptions().apply {
            this.placeholder(placeholder)
            this.error(placeholder)
            this.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            centerCrop()
        }
        // The preloader's look-ahead count is the list size, so it may queue image requests for
        // the whole list.
        val preloader =
            CollectionPreloadProvider(hostActivity, list, requestOptions).let { provider ->
                RecyclerViewPreloader(context, provider, sizeProvider, list.size)
            }
        context.binding.rvCollectionTrending.addOnScrollListener(preloader)
        // The adapter gets its data after the preloader is attached; a null adapter means no data
        // is set.
        context.collectionTrendingAdapter?.setData(list)
    }
}
