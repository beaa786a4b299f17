package com.lorbevel.best_ringtone.free2017.ui.main.categorydetail

import analytics.events.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.repository.CategoryDetailRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.tp.tracking.event.ScreenName
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Ringtones of one category, 24 a page: the first page, then further pages while the server
 * reports a next page.
 */
class CategoryDetailViewModel(
    private val repository: Lazy<CategoryDetailRepository>,
    private val eventTrackingManager: AnalyticsTracker,
    private val appSessionApp: AppSessionApp
) : BaseViewModel<RingtoneMerger>() {

    val ringtoneListLiveData = MutableLiveData<List<Ringtone>>()
    val listRingLoadMoreLiveData = MutableLiveData<List<Ringtone>>()
    val isLoadingLiveData = MutableLiveData<Boolean>()
    val isShowViewLoadMore = MutableLiveData<Boolean>()
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()

    private var page = 1
    private var canLoadMore = false
    private var isFetching = false

    fun fetchRingtoneByCateId(cateId: String) {
        if (!NetworkUtils.isNetworkAvailable()) {
            showDialogCheckNetworkLivaData.postValue(true)
            return
        }
        page = 1
        isLoadingLiveData.postValue(true)
        fetchPage(cateId, ringtoneListLiveData)
    }

    fun loadMoreRingtoneCategoryList(cateId: String) {
        if (!canLoadMore || isFetching) return
        page++
        isShowViewLoadMore.postValue(true)
        fetchPage(cateId, listRingLoadMoreLiveData)
    }

    fun retryLoadDataNetworkConnected(cateId: String) {
        // Only reloads when nothing has loaded yet.
        if (ringtoneListLiveData.value != null) return
        fetchRingtoneByCateId(cateId)
    }

    private fun fetchPage(cateId: String, target: MutableLiveData<List<Ringtone>>) {
        isFetching = true
        viewModelScope.launch(Dispatchers.IO) {
            repository.get().fetchRingByCateId(cateId, page, { list, loadMore ->
                canLoadMore = loadMore
                target.postValue(list)
            }, {
                canLoadMore = false
                showMessageLivaData.postValue(true)
            })
            isFetching = false
            isLoadingLiveData.postValue(false)
            isShowViewLoadMore.postValue(false)
        }
    }

    fun trackingOpenCategory(cateId: String, fromUi: String) {
        appSessionApp.setScreenName(ScreenName.CATEGORY)
        eventTrackingManager.logGoToScreen(ScreenName.CATEGORY.value, groupCategory = cateId)
    }
}
