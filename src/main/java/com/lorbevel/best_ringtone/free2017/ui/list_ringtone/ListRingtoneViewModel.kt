package com.lorbevel.best_ringtone.free2017.ui.list_ringtone

import analytics.events.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.CategoryDetailRepository
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.tp.tracking.event.UIType
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * One inner list of the home tab, chosen by its category key (enum_home, enum_trending,
 * enum_top_down, enum_new_ringtone, "Notification Ringtone", enum_best_alarm_list). Only the home
 * list pages further (the home site's load-more pages); the other lists come whole.
 */
class ListRingtoneViewModel(
    private val listRepository: Lazy<CategoryDetailRepository>,
    private val homeRepository: Lazy<HomeRepository>,
    private val eventTrackingManager: AnalyticsTracker
) : BaseViewModel<RingtoneMerger>() {

    val ringtoneListLiveData = MutableLiveData<List<Ringtone>?>(null)
    val listRingLoadMoreLiveData = MutableLiveData<List<Ringtone>?>()
    val showListHomeLiveData = MutableLiveData<Boolean>()
    val isShowViewLoadMore = MutableLiveData<Boolean>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()

    private var cateId = ""
    private var isLoadMoreApp = false
    private var isLoadingMore = false
    private var isLastPage = false

    fun setCatId(id: String) {
        cateId = id
    }

    fun setLoadMoreApp(loadMore: Boolean) {
        isLoadMoreApp = loadMore
    }

    fun initDataRingtones(isReload: Boolean) {
        if (!isReload && ringtoneListLiveData.value != null) return
        if (!NetworkUtils.isNetworkAvailable() && cateId != "enum_home") {
            showDialogCheckNetworkLivaData.postValue(true)
            return
        }
        isLoadingLiveData.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val onError: (String?) -> Unit = { showMessageLivaData.postValue(true) }
            val repo = listRepository.get()
            val flow: Flow<List<Ringtone>> = when (cateId) {
                "enum_trending" -> repo.fetchTrendingRingtone({}, onError)
                "enum_top_down" -> repo.fetchTopDown({}, onError)
                "enum_new_ringtone" -> repo.fetchTopNew({}, onError)
                "Notification Ringtone" -> repo.fetchNotificationRingtone({}, onError)
                "enum_best_alarm_list" -> repo.fetchListBestAlarm({}, onError)
                else -> homeRepository.get().fetchHomeRingtone({}, { showListHomeLiveData.postValue(true) })
            }
            runCatching {
                flow.collect { ringtoneListLiveData.postValue(it) }
            }.onFailure { onError(it.message) }
            isLoadingLiveData.postValue(false)
        }
    }

    fun fetchLoadMoreRingtoneList() {
        if (cateId != "enum_home" || isLoadingMore || isLastPage) return
        isLoadingMore = true
        isShowViewLoadMore.postValue(true)
        // On the main thread: the repository calls back on its IO thread, so the page is kept and
        // added here, where the list is set before the next load-more may start.
        viewModelScope.launch {
            var page: List<Ringtone>? = null
            homeRepository.get().loadMoreHomePageRingtoneSite({ page = it }, {
                isShowViewLoadMore.postValue(false)
            })
            page?.let {
                // An empty page is the last answer. The whole list, this page added, is shown anew
                // (the loading row goes) and kept as the session's home list, which a rebuilt
                // section shows.
                isLastPage = it.isEmpty()
                val whole = ringtoneListLiveData.value.orEmpty() + it
                MainApp.getInstance().appSessionApp.get().saveRingtones(whole)
                ringtoneListLiveData.value = whole
            }
            isLoadingMore = false
        }
    }

    fun retryLoadDataNetworkConnected() {
        // Reloads only a list that never arrived.
        if (ringtoneListLiveData.value.isNullOrEmpty()) initDataRingtones(true)
    }

    fun trackingButtonClickAlarm() {
        eventTrackingManager.logButtonClick(buttonName = "banner_alarm", fromUI = UIType.HOME.value)
    }
}
