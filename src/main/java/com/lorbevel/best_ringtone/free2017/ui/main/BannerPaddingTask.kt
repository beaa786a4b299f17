/*
 * Waits one second, then, only if the activity's collapsible banner flag is set, sets the ad
 * frame's bottom padding to zero and keeps its other three sides.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import kotlinx.coroutines.delay

internal class BannerPaddingTask(private val activity: MainActivity) {

    suspend fun execute() {
        delay(1000)
        if (activity.isOpenBannerCollapsible) {
            activity.binding.frameAds.setPadding(
                activity.binding.frameAds.paddingLeft,
                activity.binding.frameAds.paddingTop,
                activity.binding.frameAds.paddingRight,
                CommonUtils.dpToPx(0)
            )
        }
    }
}
