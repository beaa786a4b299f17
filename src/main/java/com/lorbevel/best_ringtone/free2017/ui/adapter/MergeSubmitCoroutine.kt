/*
 * Hands the merged list straight to submitList, with no completion callback.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal fun RingtoneAdapter.mergeSubmitCoroutine(newList: List<Ringtone>) {
    submitList(newList)
}
