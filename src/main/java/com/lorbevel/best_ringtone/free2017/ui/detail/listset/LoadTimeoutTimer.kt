/*
 * Counts down a load timeout and, near its midpoint, flags a message on the view model if no
 * ringtone list has arrived yet.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail.listset

import android.os.CountDownTimer

class LoadTimeoutTimer(
    private val total: Long, private val model: RelatedListViewModel
) : CountDownTimer(total, 1000) {

    override fun onTick(n: Long) {
        // Both sides are integer divisions, so with total 10000 this matches the tick whose
        // remaining whole seconds equal 5.
        if (n / 1000 == total / 2000) {
            if (model.listRingToneLiveData.value == null) {
                model.showMessageLivaData.value = true
            } else {
                model.countdownTimer?.cancel()
            }
        }
    }

    override fun onFinish() {
        if (model.listRingToneLiveData.value != null) {
            model.countdownTimer?.cancel()
        }
    }
}
