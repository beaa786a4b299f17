package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import listener.ConfirmListener

/**
 * Callbacks for the download flow of the detail screen.
 * - onConfirm: Caches the ringtone and starts the loading dialog timer.
 * - onCancel: Logs the declined reward and the ad status.
 */
class DetailDownloadAdCallback(private val fragment: DetailFragment) :
    listener.ConfirmListener {

    override fun onConfirm() {
        // Cache the ringtone file
        fragment.processDownCacheRingtone()

        // Start the loading dialog timer
        fragment.processTimerLoadingDialog()
    }

    override fun onCancel() {
        // The reward is logged as declined whether or not an ad is still available.
        fragment.tpMetricsLoggerHelper.getDownloadEvent()
            .setStatus(AppConstants.rewardDecline)
            .record()

        // Availability decides only the first status, OK or NOK. The second status is always NOK.
        val isDownComplete = fragment.admanager.isRewardLoaded()

        fragment.admanager.trackReward(
            if (isDownComplete) StatusType.OK else StatusType.NOK,
            StatusType.NOK,
            UIType.DETAIL.value,
        )
    }
}
