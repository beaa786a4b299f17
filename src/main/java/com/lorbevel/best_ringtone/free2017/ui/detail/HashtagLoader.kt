/*
 * Selects which of a ringtone's hashtags the detail view model shows, and records their joined
 * names. An empty list is posted unchanged. Otherwise a filtered, score-sorted list of one or two
 * is posted, and the names of every hashtag, filtered or not, are stored separated by semicolons.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import com.lorbevel.best_ringtone.free2017.ui.detail.DetailViewModel.HashtagScoreComparator
import com.lorbevel.best_ringtone.free2017.data.model.HashtagModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

internal class HashtagLoader(
    private val ringtone: Ringtone,
    private val detailViewModel: DetailViewModel
) {


    fun loadHashtagOfRingtone() {
        val ring = ringtone
        val hashtagList = ring.listHashtags
        AppLogger.logInfo("RT-2429 Detail loadHashtagOfRingtone,ringtoneName: ${ring.name}, hashtagList: $hashtagList")
        // Reset first so that an empty list leaves no name from an earlier ringtone.
        detailViewModel.currentHashtagName = null
        if (hashtagList.isEmpty()) {
            detailViewModel.listHashtagLiveData.postValue(hashtagList)
            return
        }

        // Shows at most two displayable hashtags, only one when the list is short
        val list = hashtagList.filter { it.isDisplayed != 2 }.sortedWith(
            HashtagScoreComparator()
        ).take(if (hashtagList.size < 3) 1 else 2)
        // The cutoff counts the unfiltered list, so four hashtags with three displayable ones post
        // two.
        detailViewModel.listHashtagLiveData.postValue(list)


        val hashtagNames = hashtagList
            .joinToString(separator = ";") { it.hashtag }
        if (hashtagNames.isNotEmpty()) {
            detailViewModel.currentHashtagName = hashtagNames
            AppLogger.logInfo("RT-2447 extractHashtagList: hashtagNames: ${detailViewModel.currentHashtagName}")
        }
        return
    }
}
