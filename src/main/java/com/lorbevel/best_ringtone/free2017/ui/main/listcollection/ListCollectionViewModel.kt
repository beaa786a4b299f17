/*
 * Loads the ringtone collection list for a screen and exposes it through LiveData, along with
 * loading, network-dialog and slow-load message events. fetchRingtone checks connectivity, starts
 * a countdown when nothing has loaded yet, and always triggers getListCollection.
 * getListCollection fetches on the IO dispatcher and posts the prepared list. The nested timer
 * reads the same LiveData to decide whether to show the message or stop itself.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listcollection

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.RingtoneApi
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection.Collection
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.repository.StringProvider
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListCollectionViewModel(
    private val appSessionApp: AppSessionApp,
    private val ringtoneUseCase: RingtoneApi,
    private val resourceProvider: StringProvider
) :
    BaseViewModel<RingtoneMerger>() {
    private var countdownTimer: CountDownTimer? = null
    private val _listCollectionLiveData = MutableLiveData<List<Collection>?>(null)
    var isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()
    val listCollectionLiveData: LiveData<List<Collection>?> get() = _listCollectionLiveData

    private fun createCountDown() {
        val countdown = appSessionApp.I()
        countdownTimer = CollectionCountdownTimer(countdown, this).apply { start() }
    }

    private fun processFetchListCollection() {
        getListCollection()
    }

    /**
     * The network check runs inside a coroutine, but the fetch below is started whether or not the
     * network is available. The countdown starts only when the network is available and no list
     * has been posted yet.
     */
    fun fetchRingtone() {
        viewModelScope.launch {
            if (!NetworkUtils.isNetworkAvailable()) {
                showDialogCheckNetworkLivaData.postValue(true)
            } else {
                if (listCollectionLiveData.value == null) {
                    createCountDown()
                }
            }
        }
        processFetchListCollection()
    }

    /**
     * Loading is posted true before the fetch and false just before the list is posted, so
     * observers see loading end before the data arrives.
     */
    fun getListCollection() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val listCollection = ringtoneUseCase.fetchCollectionsSnapshot()
            val listCollectionAll = prepareListCollectionAll(listCollection)
            isLoading.postValue(false)
            _listCollectionLiveData.postValue(listCollectionAll)
        }
    }

    /**
     * The result starts with the picks entry, added only when the cache is expired. The premium
     * entry comes next, only in a premium country and when the fetched list holds no equal item.
     * The fetched items follow, so fetched [A, B] with both conditions true gives [picks, premium,
     * A, B].
     */
    suspend fun prepareListCollectionAll(listCollection: List<Collection>): List<Collection> = buildList {
        val allCollection: MutableList<Collection> = mutableListOf()
        allCollection.addAll(listCollection)

        val itemPremium =
            Collection(
                "premiumringtones",
                resourceProvider.getString(R.string.premium_ringtones),
                "premiumringtones",
                "",
            )
        if (AppUtils.isPremiumCountry() && !listCollection.contains(itemPremium)) {
            allCollection.add(0, itemPremium)
        }

        if (ringtoneUseCase.isCacheExpired()) {
            add(Collection(
                "Collection_Your_Artist_Id",
                resourceProvider.getString(R.string.picks_for_you),
                "picks_for_you",
                "",
            )
            )
        }

        addAll(allCollection)
    }

    private class CollectionCountdownTimer(
        private val totalMillis: Long,
        private val viewModel: ListCollectionViewModel
    ) : CountDownTimer(totalMillis, 1000) {

        /**
         * interval is half the total, in whole seconds: a totalMillis of 10000 gives 5, so the
         * check fires on the tick where 5 whole seconds remain. At that point an empty list shows
         * the message and a loaded list stops the timer.
         */
        override fun onTick(millisUntilFinished: Long) {
            val interval = totalMillis / 2000
            if (millisUntilFinished / 1000 == interval) {
                if (viewModel.listCollectionLiveData.value == null) {
                    viewModel.showMessageLivaData.value = true
                } else {
                    viewModel.countdownTimer?.cancel()
                }
            }
        }

        override fun onFinish() {
            if (viewModel.listCollectionLiveData.value != null) {
                viewModel.countdownTimer?.cancel()
            }
        }
    }

    companion object {
        const val TAG_NAME = "ListDetailViewModel"
    }
}
