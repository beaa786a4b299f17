/*
 * Loads ringtone lists for a tab from the repository and publishes them to observers through
 * LiveData, with an ObservableBoolean tracking loading state. Both fetchRingtoneByType and
 * resetListData write the main list. fetchRingtoneByType streams lists from a flow, while
 * resetListData does a single load. For tab type 1, both also mirror the list into the download
 * list.
 */
package com.lorbevel.best_ringtone.free2017.ui.profile

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The repository is injected as dagger.Lazy, so it is only obtained on the first res.get() call
 * inside a coroutine.
 */
class ProfileViewModel(private val res: dagger.Lazy<RingtoneRepository>) : BaseViewModel<Any>() {

    private val _ringtoneListLiveData = MutableLiveData<List<Ringtone>?>(null)
    val ringtoneListLiveData: LiveData<List<Ringtone>?> = _ringtoneListLiveData

    val isLoading = ObservableBoolean(false)

    private val _listDownloadLiveData = MutableLiveData<List<Ringtone>?>(null)
    val listDownloadLiveData: LiveData<List<Ringtone>?> = _listDownloadLiveData

    fun fetchRingtoneByType(tabType: Int) {
        try {
            // Loading is set true before launching and is cleared only by the onLoading or onError
            // callbacks handed to the repository, not when collection finishes.
            isLoading.set(true)
            viewModelScope.launch {
                res.get().fetchRingtones(
                    tabType,
                    onLoading = { isLoading.set(false) },
                    onError = {
                        isLoading.set(false)
                    },
                ).collect(RingtoneListCollector(this@ProfileViewModel, tabType))
            }

        } catch (e: Exception) {
            AppLogger.logDebug("Error ProfileViewModel fetchRingtoneByType: ${e.message}", e)
        }
    }

    /**
     * Each emitted list replaces the previous LiveData value. Collection runs in viewModelScope on
     * the main dispatcher, which is why setValue can be used instead of postValue.
     */
    private inner class RingtoneListCollector(
        private val viewModel: ProfileViewModel,
        private val type: Int
    ) : FlowCollector<List<Ringtone>> {
        override suspend fun emit(value: List<Ringtone>) =
            publishRingtones(value)

        private fun publishRingtones(list: List<Ringtone>) {
            viewModel._ringtoneListLiveData.value = list
            // For example, fetching type 1 publishes the same list to both LiveData, while type 0
            // leaves the download list unchanged.
            if (type == 1) viewModel._listDownloadLiveData.value = list
        }
    }

    fun resetListData(tabType: Int) {
        viewModelScope.launch {
            try {
                val data = res.get().loadRingtoneList(tabType)

                _ringtoneListLiveData.value = data
                if (tabType == 1) _listDownloadLiveData.value = data
            } catch (e: Exception) {
                AppLogger.logDebug("Error ProfileViewModel resetListData: ${e.message}", e)
            }
        }
    }
}
