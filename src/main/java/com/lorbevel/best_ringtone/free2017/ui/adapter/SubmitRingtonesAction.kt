/*
 * Hands the given ringtone list straight to this adapter's submitList.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal fun RingtoneAdapter.SubmitRingtonesAction(list: List<Ringtone>) {
    submitList(list)
}
