package com.lorbevel.best_ringtone.free2017.ui.main.library

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Library tab: counts of favourites, downloads and requests, and the recently played ringtones.
 * Each getter reads a fresh snapshot, so the tab refreshes whenever it becomes visible.
 */
class LibraryViewModel(
    private val homeRepository: Lazy<HomeRepository>,
    private val preferencesNew: RingtonePreferences
) : BaseViewModel<Any>() {

    val countFavoriteLiveData = MutableLiveData<Int?>()
    val countDownloadLiveData = MutableLiveData<Int?>()
    val countRequestedLiveData = MutableLiveData<Int?>()
    val listRecentPlayLiveData = MutableLiveData<List<Ringtone>?>()

    fun getFavoritesCount() {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.get().getFavoritesCount().collect { countFavoriteLiveData.postValue(it) }
        }
    }

    fun getDownloadCount() {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.get().getDownloadCount().collect { countDownloadLiveData.postValue(it) }
        }
    }

    fun getRequestedRingtone() {
        countRequestedLiveData.postValue(preferencesNew.requestedRingtones)
    }

    fun getRingtoneRecentPlay() {
        viewModelScope.launch(Dispatchers.IO) {
            homeRepository.get().getListRecentPlayProcess().collect { listRecentPlayLiveData.postValue(it) }
        }
    }
}
