/*
 * Shows a slow-load message once when half the countdown has passed and no ringtones have loaded
 * yet; it stops early if they have.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail

import android.os.CountDownTimer

class CollectionCountdownTimer(
    private val totalMillis: Long,
    private val model: CollectionDetailViewModel
) : CountDownTimer(totalMillis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer seconds are compared, so for totalMillis 10000 this matches while 5000 to 5999
        // ms remain (10000/2000 = 5).
        if (millisUntilFinished / 1000 == totalMillis / 2000) {
            // Halfway through: show the message if nothing has loaded yet
            if (model._ringOfCollection.value == null) {
                model.showMessageLivaData.value = true
            } else {
                model.countdownTimer?.cancel()
            }
        }
    }

    override fun onFinish() {
        if (model._ringOfCollection.value != null) {
            model.countdownTimer?.cancel()
        }
    }
}
