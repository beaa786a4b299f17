/*
 * Once newList is committed, invokes callback when non-null, then starts the fall-down animation.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone

internal fun RingtoneAdapter.setDataSubmitCoroutine(newList: List<Ringtone>, callback: (() -> Unit)?) {
    submitList(newList) {
        callback?.invoke()
        startAnimationFallDown()
    }
}
