/*
 * Matches the heart icon on the detail screen to the ringtone's favorite state, which is read from
 * the view model on the IO dispatcher. A pulse animation plays only when isHandleClick is true, so
 * a state refresh that did not come from a tap changes the icon without animating.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.pulseScale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DetailFragment.favoriteUiUpdate(
    ringtone: Ringtone,
    isHandleClick: Boolean
) {
    // Only the favorite lookup leaves the caller's thread; withContext returns to the caller's
    // context before any view is touched.
    val isFavorite = withContext(Dispatchers.IO) {
        viewModel.checkFavorite(ringtone)
    }
    AppLogger.logInfo("Detail favoriteUI, ${ringtone.name}, isFavorite: $isFavorite")
    if (isFavorite) {
        binding.heartImageView.setImageResource(R.drawable.ic_heart_on)
    } else {
        binding.heartImageView.setImageResource(R.drawable.ic_heart_off)
    }
    if (isHandleClick) {
        // Posting queues the pulse behind the view's pending work, so it runs after the new heart
        // image has been set.
        binding.heartImageView.post { pulseHeart() }
    }
}

private fun DetailFragment.pulseHeart() {
    binding.heartImageView.pulseScale(binding.layoutControl)
}
