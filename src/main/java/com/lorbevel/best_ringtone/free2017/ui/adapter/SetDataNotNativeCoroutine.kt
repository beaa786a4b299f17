/*
 * Assigns hashtag names, records the full list through submitContent(list, true), removes loading
 * placeholders, then submits the rest on the main thread.
 */
package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RingtoneAdapter.setDataNotNativeCoroutine(list: List<Ringtone>, callback: (() -> Unit)?) {
    // toMutableList passes a copy, so element changes reach list but list-level changes do not.
    AppUtils.assignHashtagNames(list.toMutableList())

    submitContent(list, true)

    // drop loading placeholders
    val newList: List<Ringtone> = list.filter { !it.isViewLoading() }

    withContext(Dispatchers.Main) {
        setDataNotNativeSubmitCoroutine(newList, callback)
    }
}
