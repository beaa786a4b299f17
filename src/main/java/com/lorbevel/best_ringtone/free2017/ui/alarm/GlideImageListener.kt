/*
 * Glide listener for the fragment's background image: a failed load hides the image view and its
 * shimmer placeholder, while a successful load adds nothing.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class GlideImageListener(
    private val fragment: AlarmFragment,
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        fragment.binding.viewBgImage.visibility = View.GONE
        fragment.binding.shimmerImage.visibility = View.GONE
        // Returning false lets Glide carry on with its usual failure handling, such as setting an
        // error drawable on the target.
        return false
    }
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean = false
}
