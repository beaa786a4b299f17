/*
 * Loads the top picks for the hashtag singers saved in preferences, and prefers ringtones already
 * held by ringtoneStoreUseCase over a repository fetch. fetchRingTone does nothing for a country
 * the config does not support. Otherwise it checks the network, may start the countdown timer and
 * calls processFetchTopPicksRing. The repository answers through onTopPicksLoaded, which posts and
 * stores the list, or through onTopPicksEmpty, which posts an empty list. The nested timer works
 * as in the listdetail screen.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.toppicks

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.ConfigManager
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListTopPicksViewModel constructor(
    private val homeRepository: HomeRepository,
    private val appSessionApp: AppSessionApp,
    private val preferencesNew: RingtonePreferences,
    val configManager: ConfigManager<CommonInfo>,
    val ringtoneStoreUseCase: RingtoneStoreUseCase
) : BaseViewModel<RingtoneMerger>() {

    companion object {
        const val TAG_NAME = "ListDetailViewModel"
    }

    var countdownTimer: CountDownTimer? = null
    /**
     * Null means nothing posted yet; an empty list from onTopPicksEmpty counts as loaded, so the
     * timer and retryLoadDataNetworkConnected treat it as done.
     */
    private val _listRingToneLiveData = MutableLiveData<List<Ringtone>>(null)

    val listRingToneLiveData: LiveData<List<Ringtone>> get() = _listRingToneLiveData

    var isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()

    private fun createCountDown() {
        countdownTimer = ListTopPicksCountDownTimer(appSessionApp.getCountDownTime(), this).apply { start() }
    }

    private fun fetchRingtonesTopPicks() {
        viewModelScope.launch(Dispatchers.IO) {
            val hashTagSinger = preferencesNew.listHashtagSinger
            // Results arrive only through the two callbacks, which use postValue so they can be
            // called from a background thread.
            homeRepository.getTopPicksRingtone(
                hashTagSinger,
                ::onTopPicksLoaded,
                ::onTopPicksEmpty
            )
        }
    }

    private fun onTopPicksLoaded(topPicks: List<Ringtone>) {
        AppLogger.logInfo("RT-2841 ListTopPicks: ${topPicks.size}")
        isLoading.postValue(false)
        _listRingToneLiveData.postValue(topPicks)
        // Stores the loaded list via ringtoneStoreUseCase after posting it to the UI.
        ringtoneStoreUseCase.savePickForYouRingtones(topPicks)
    }

    private fun onTopPicksEmpty() {
        isLoading.postValue(false)
        _listRingToneLiveData.postValue(emptyList())
    }

    private fun processFetchTopPicksRing() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            // Reads the current value without waiting; an empty list falls through to the
            // repository, which launches a second IO coroutine.
            val storeData = ringtoneStoreUseCase.pickForYouFlow.value
            if (storeData.isNotEmpty()) {
                isLoading.postValue(false)
                _listRingToneLiveData.postValue(storeData)
            } else {
                fetchRingtonesTopPicks()
            }
        }
    }

    fun fetchRingTone() {
        // Unsupported country: no network check, no timer and no loading state, so the list stays
        // null.
        if (!configManager.getConfig().getSupportHashTagSinger(preferencesNew.country)) {
            return
        }
        viewModelScope.launch {
            if (!NetworkUtils.isNetworkAvailable()) {
                showDialogCheckNetworkLivaData.postValue(true)
            } else {
                if (listRingToneLiveData.value == null) createCountDown()
            }
        }
        // Runs without waiting for the network check, so the store is read and a fetch may start
        // even while offline.
        processFetchTopPicksRing()
    }

    class ListTopPicksCountDownTimer(
        private val startMillis: Long, private val model: ListTopPicksViewModel
    ) : CountDownTimer(startMillis, 1000) {
        override fun onFinish() {
            if (model.listRingToneLiveData.value != null) {
                model.countdownTimer?.cancel()
            }
        }

        /**
         * With a countdown of 8000 ms, startMillis / 2000 is 4, so the check fires on the tick
         * with 4000 to 4999 ms left.
         */
        override fun onTick(millisUntilFinished: Long) {
            // Halfway through the countdown, show a message if nothing has loaded yet
            if (millisUntilFinished / 1000 == startMillis / 2000) {
                if (model.listRingToneLiveData.value == null) {
                    model.showMessageLivaData.value = true
                } else {
                    model.countdownTimer?.cancel()
                }
            }
        }
    }

    fun retryLoadDataNetworkConnected() {
        // Skips once any list, even an empty one, is posted; otherwise it goes straight to the
        // repository and skips both the stored list and the isLoading(true) step.
        if (listRingToneLiveData.value != null) return
        fetchRingtonesTopPicks()
    }
}
