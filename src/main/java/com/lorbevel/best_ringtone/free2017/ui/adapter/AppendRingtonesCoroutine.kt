package com.lorbevel.best_ringtone.free2017.ui.adapter

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RingtoneAdapter.appendRingtonesCoroutine(list: List<Ringtone>) {
    AppUtils.assignHashtagNames(list.toMutableList())

    submitContent(list, false)

    // keep the current items without loading placeholders and append the new ones with ads
    val newCurrentList: List<Ringtone> = currentList.filter { !it.isViewLoading() }
    // The kept-item count is passed so ads in the appended part are placed after what is already
    // shown.
    val newList = buildListWithAds(list, newCurrentList.size)
    withContext(Dispatchers.Main) {
        // submitList runs on the main thread.
        submitList(newCurrentList + newList)
    }
}
