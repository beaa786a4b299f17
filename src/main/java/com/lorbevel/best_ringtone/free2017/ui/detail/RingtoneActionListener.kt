/*
 * Callbacks a detail screen receives for the results of downloading, updating and setting a
 * ringtone, plus a signal to hide its waiting indicator.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.SetRingtoneResult

interface RingtoneActionListener {
    fun downloadSuccess(result: Ringtone)
    fun downloadFail()

    fun callbackUpdateRingtone(updRing: Ringtone, type: Int)

    fun setRingtoneFail(result: SetRingtoneResult?)

    fun setRingtoneSuccess(result: SetRingtoneResult?)

    fun hideWaiting()
}
