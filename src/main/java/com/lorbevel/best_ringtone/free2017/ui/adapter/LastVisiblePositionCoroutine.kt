/*
 * Returns the last visible position clamped to 0..currentList.size; a negative result such as -1
 * becomes 0.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal fun RingtoneAdapter.lastVisiblePositionCoroutine(currentList: List<Ringtone>): Int {
    return layoutManager.findLastVisibleItemPosition().let { if (it < 0) 0 else it.coerceAtMost(currentList.size) }
}
