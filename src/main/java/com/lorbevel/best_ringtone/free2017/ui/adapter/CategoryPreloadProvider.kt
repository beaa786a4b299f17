/*
 * Feeds Glide's list preloader with category images: for each adapter position it returns at most
 * the one category at that position, and for each category it builds a Glide request from the
 * server's category image URL with the shared options. Preloading only helps if the displayed rows
 * ask for the same URL with the same options, because only then does the warmed cache entry match.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import android.content.Context
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.RequestOptions
import app.url.ServerUrls

class CategoryPreloadProvider(
    private val context: Context,
    private val dataList: MutableList<ObjectCateJson.Category>,
    private val commonOptions: RequestOptions,
) : ListPreloader.PreloadModelProvider<ObjectCateJson.Category> {

    override fun getPreloadRequestBuilder(item: ObjectCateJson.Category): RequestBuilder<*> {
        // A null url is passed on as an empty string.
        val urlPic = ServerUrls.getInstance().CategoryImageUrl().withImage(item.url ?: "").toString()
        return Glide.with(context)
            .load(urlPic)
            .apply(commonOptions)
    }

    override fun getPreloadItems(position: Int): List<ObjectCateJson.Category?> {
        try {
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
