package com.lorbevel.best_ringtone.free2017.ui.detail

import listener.ConfirmListener

class SettingRingClickCallback(
    private val fragment: DetailFragment,
    private val position: Int,
) : ConfirmListener {
    override fun onConfirm() {
        fragment.onSettingRingClickCaseNormal(position)
    }

    /**
     * Light confirmation does nothing; only onConfirm forwards the position.
     */
    override fun onCancel() {
    }
}
