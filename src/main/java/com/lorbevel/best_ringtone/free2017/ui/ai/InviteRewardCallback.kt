/*
 * Routes a confirmation dialog's answers to the fragment: confirming calls
 * checkPermissionAndShowReward, while cancelling only writes a log line.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import listener.ConfirmListener

class InviteRewardCallback(private val fragment: ScreenAiProcessFragment) : ConfirmListener {
    override fun onConfirm() {
        fragment.checkPermissionAndShowReward()
    }

    override fun onCancel() {
        AppLogger.logInfo("RT-4522 | ScreenAiProcessFragment -> User cancelled DialogInviteRewarded")
    }
}
