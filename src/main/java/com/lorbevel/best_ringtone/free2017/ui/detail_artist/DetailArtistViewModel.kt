/*
 * Loads the ringtones for a hashtag on the IO dispatcher and publishes them through LiveData that
 * the screen observes. The `loading` flag keeps requests from overlapping. `RingtoneCollector`
 * clears it when a list arrives, and the catch block clears it on failure. Only page 1 is
 * requested.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail_artist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.DetailRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DetailArtistViewModel(
    private val detailRepository: DetailRepository
) : BaseViewModel<Any>() {

    internal var loading = false
    internal val _ringtones = MutableLiveData<List<Ringtone>>(emptyList())
    val ringtones: LiveData<List<Ringtone>> = _ringtones

    val isLoading = MutableLiveData<Boolean>(false)

    fun fetchRingtoneByHashtag(hashtag: String) {
        // A blank hashtag, or a fetch that is already running, returns without doing anything.
        // `loading` is set on the calling thread before the launch, so a second call is rejected
        // even before the coroutine starts.
        if (hashtag.isBlank() || loading) return
        loading = true

        viewModelScope.launch(Dispatchers.IO) {
            try {
                // `postValue` is used because this runs on an IO thread, not the main thread.
                isLoading.postValue(true)

                val list = detailRepository.fetchRingtoneByHashtag(hashtag, page = 1, onSuccess = { categoryText, tagText ->
                    // do nothing here

                }, onError = {
                    AppLogger.logDebug("DetailArtistViewModel fetch error: $it")

                })
                // Each emitted list goes to `RingtoneCollector`, which stores it and resets both
                // loading states.
                list.collect(RingtoneCollector(this@DetailArtistViewModel))
            } catch (e: Exception) {
                e.printStackTrace()
                loading = false
                isLoading.postValue(false)
            }
        }
    }
}
