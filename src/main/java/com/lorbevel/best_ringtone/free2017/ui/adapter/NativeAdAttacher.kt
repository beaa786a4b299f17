/*
 * Renders a native ad into an ad row by counting the display, then asking the loader to fill the
 * row's placeholder and reveal it once rendering is done.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.lorbevel.best_ringtone.free2017.databinding.AdRowItemBinding
import com.tp.inappbilling.utils.show

internal suspend fun RingtoneAdapter.NativeAdAttacher(
        binding: AdRowItemBinding,
        holder: RingtoneAdapter.AdViewHolder,
) {
    fun showAdViews() {
        // Reveal only while the holder is still bound and the ad job exists and is active; a
        // failed render leaves the views untouched.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION && adJobShow?.isActive == true) {
            binding.rootView.show()
            binding.adPlaceholder.show()
        }
    }

    countDisplayNative++
    nativeListLoader.renderNativeAd(binding.adPlaceholder, adsPositonEvent, onDone = {
        showAdViews()
    }, onFail = {})
}
