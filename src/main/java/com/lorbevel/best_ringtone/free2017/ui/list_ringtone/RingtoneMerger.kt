/*
 * Declares a single operation that takes a list of ringtones to merge.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

interface RingtoneMerger {
    fun mergeRingtones(ringtones: List<Ringtone>)
}
