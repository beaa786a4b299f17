/*
 * Supplies Glide's list preloader with collection images: each adapter position maps to a one-item
 * list holding the collection there, or to an empty list when the position is outside the data,
 * and each collection is loaded from its fullImageUrl with the shared options.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.content.Context
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions

class CollectionPreloadProvider(
    private val context: Context,
    private val dataList: List<ObjectCollection.Collection>,
    private val commonOptions: RequestOptions,
) : ListPreloader.PreloadModelProvider<ObjectCollection.Collection> {

    override fun getPreloadRequestBuilder(item: ObjectCollection.Collection): RequestBuilder<*> {
        return Glide.with(context).load(item.fullImageUrl).apply(commonOptions)
    }

    override fun getPreloadItems(position: Int): List<ObjectCollection.Collection?> {
        try {
            // A position equal to size is excluded, so the end index position + 1 never passes the
            // list size.
            if (position >= 0 && position < dataList.size) {
                return dataList.subList(position, position + 1)
            }
        } catch (e: Exception) {
            AppLogger.logInfo("Error MyPreloadModelProvider getPreloadItems: ${e.message}")
            return emptyList()
        }
        return emptyList()
    }

}
