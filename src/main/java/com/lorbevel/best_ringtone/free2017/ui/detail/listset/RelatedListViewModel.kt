/*
 * Loads a ringtone list for a numeric type index and exposes it as LiveData, along with a loading
 * flag and network and timeout signals. fetchRingToneByTypeId checks the network, starts a
 * LoadTimeoutTimer while nothing has loaded, and dispatches on the index to one of three
 * repository fetches on the IO dispatcher. Each fetch clears isLoading and posts into the list
 * LiveData. A null list means nothing has loaded, and both the timer and the retry path read that
 * state.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail.listset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.os.CountDownTimer
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.repository.CategoryDetailRepository
import com.lorbevel.best_ringtone.free2017.repository.DetailRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RelatedListViewModel(
    private val cateDetail: Lazy<CategoryDetailRepository>,
    private val detailRepository: DetailRepository,
    private val appSessionApp: AppSessionApp
) : BaseViewModel<RingtoneMerger>() {

    /**
     * Null until a result arrives; any non-null value, even an empty list, counts as loaded.
     */
    private val _listRingToneLiveData = MutableLiveData<List<Ringtone>?>(null)
    /**
     * Public so LoadTimeoutTimer can cancel it once data is present.
     */
    var countdownTimer: CountDownTimer? = null
    val listRingToneLiveData: LiveData<List<Ringtone>?> = _listRingToneLiveData
    var isLoading = SingleLiveEvent<Boolean>()
    /**
     * Set to true by LoadTimeoutTimer when half the timeout passes without data.
     */
    val showMessageLivaData = MutableLiveData<Boolean>()
    /**
     * Posted when no network is available at fetch time.
     */
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()

    private fun createCountDown() {
        // The timeout length comes from the session and is passed as the timer's total
        // milliseconds.
        val total = appSessionApp.getLoadTimeoutMillis()
        countdownTimer = LoadTimeoutTimer(total, this)
        countdownTimer?.start()
    }

    fun fetchRingToneByTypeId(typeId: Int) {
        viewModelScope.launch {
            if (!NetworkUtils.isNetworkAvailable()) {
                showDialogCheckNetworkLivaData.postValue(true)
            } else {
                // The timer is only started while nothing has loaded, so a call after data arrives
                // starts no timer.
                if (_listRingToneLiveData.value == null) {
                    createCountDown()
                }
            }
        }
        // The fetch starts whether or not the network check passed.
        processFetchRingToneByCollection(typeId)
    }

    private fun processFetchRingToneByCollection(collectionId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Index 0 fetches alarms, 1 hashtag "sound", 2 hashtag "ringtone", and any other value
            // top downloads; getScreenNameAndUiType uses the same indexes.
            when (collectionId) {
                0 -> getAlarmRingtone()
                1 -> fetchRingtonesByType("sound")
                2 -> fetchRingtonesByType("ringtone")
                else -> getTopDownRingtone()
            }
        }
    }

    fun fetchRingtonesByType(hashtag: String) {
        viewModelScope.launch(Dispatchers.IO) {

            detailRepository.fetchRingtoneByHashtag(
                hashtag = hashtag,
                page = 1,
                onError = { message ->
                    isLoading.postValue(false)
                    AppLogger.logDebug("RT-2734 fetchRingtonesByHashtag error: $message")
                },
                onSuccess = { _, _ ->
                    isLoading.postValue(false)
                }).collect { data ->
                withContext(Dispatchers.Main) {
                    // Each emitted list replaces the previous one. On error nothing is posted, so
                    // the list can stay null and a retry stays possible.
                    isLoading.postValue(false)
                    _listRingToneLiveData.postValue(data)
                }
            }
        }
    }

    fun getAlarmRingtone() {
        viewModelScope.launch(Dispatchers.IO) {
            // The session's current category id and name are set to "alarm" before fetching.
            appSessionApp.setCurrentCategoryId("alarm")
            appSessionApp.setCurrentCategoryName("alarm")
            // On error an empty list is posted, which is non-null, so the retry path and the timer
            // treat it as loaded.
            cateDetail.get().fetchRingByCateAlarm(
                hashtag = "alarm",
                page = 1,
                onSuccess = { listSoundTone, _ ->
                    isLoading.postValue(false)
                    _listRingToneLiveData.postValue(listSoundTone)
                },
                onError = {
                    isLoading.postValue(false)
                    _listRingToneLiveData.postValue(emptyList())
                })
        }
    }

    fun getTopDownRingtone() {
        viewModelScope.launch(Dispatchers.IO) {
            // Both callbacks only clear the loading flag; the list is updated solely from the
            // flow's emissions.
            cateDetail.get().fetchTopDown(
                {
                    isLoading.postValue(false)
                }, {
                    isLoading.postValue(false)
                }).collect { listRingTone ->
                isLoading.postValue(false)
                _listRingToneLiveData.postValue(listRingTone)
            }
        }
    }

    /**
     * Unknown indexes fall back to the call UI type and screen.
     */
    fun getScreenNameAndUiType(type: Int): Pair<UIType, ScreenName> {
        return when (type) {
            0 -> UIType.SET_ALARM to ScreenName.SET_ALARM
            1 -> UIType.SET_NOTIFY to ScreenName.SET_NOTIFY
            2 -> UIType.SET_CONTACT to ScreenName.SET_CONTACT
            else -> UIType.SET_CALL to ScreenName.SET_CALL
        }
    }

    /**
     *  connect network ->try load
     */
    fun retryLoadDataNetworkConnected(type: Int) {
        // Skips the reload once any list, including an empty one, has been posted.
        if (_listRingToneLiveData.value != null) {
            return
        }
        processFetchRingToneByCollection(type)
    }

    companion object {
        const val TAG_NAME = "ListDetailViewModel"
    }
}
