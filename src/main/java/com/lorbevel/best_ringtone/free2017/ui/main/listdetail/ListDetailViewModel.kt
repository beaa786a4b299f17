/*
 * Loads the top new ringtones into a LiveData list and uses a countdown timer to watch that load.
 * fetchRingtone checks the network on the main scope: when offline it raises the network dialog,
 * and when no list has arrived yet it starts the timer. It then always calls getTopNewRingtone,
 * which fetches on the IO dispatcher and posts the loading state and the result. The nested timer
 * reads the view model's list and countdownTimer, and at its halfway tick it either flags
 * showMessageLivaData or cancels itself.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listdetail

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.domain.RingtoneApi
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListDetailViewModel constructor(
    private val appSessionApp: AppSessionApp, private val ringtoneUseCase: RingtoneApi
) : BaseViewModel<RingtoneMerger>() {

    companion object {
        const val TAG_NAME = "ListDetailViewModel"
    }

    /**
     * Set only by createCountDown; the nested timer reads it back to cancel itself.
     */
    var countdownTimer: CountDownTimer? = null
    /**
     * Starts as null, so null means no successful fetch yet; fetchRingtone and the timer both test
     * for that.
     */
    private val _listRingToneLiveData = MutableLiveData<List<Ringtone>>(null)

    val listRingToneLiveData: LiveData<List<Ringtone>> get() = _listRingToneLiveData

    var isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()

    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()

    private fun createCountDown() {
        countdownTimer = ListDetailCountDownTimer(appSessionApp.getCountDownTime(), this).apply { start() }
    }

    private fun processFetchRingToneByCollection() {
        getTopNewRingtone()
    }

    fun fetchRingtone()  {
        viewModelScope.launch {
            if (!NetworkUtils.isNetworkAvailable()) {
                showDialogCheckNetworkLivaData.postValue(true)
            } else {
                // Only the first load is timed; once a list is posted, later calls start no timer.
                if (listRingToneLiveData.value == null) createCountDown()
            }
        }
        // Runs right away, outside the coroutine, so the fetch starts even when the device is
        // offline.
        processFetchRingToneByCollection()
    }

    fun getScreenNameAndUiType(): Pair<UIType, ScreenName>{
        return Pair(UIType.SEARCH_NEW_RING, ScreenName.SEARCH_NEW_RING)
    }

    class ListDetailCountDownTimer(
        private val startMillis: Long, private val model: ListDetailViewModel
    ) : CountDownTimer(startMillis, 1000) {
        override fun onFinish() {
            if (model.listRingToneLiveData.value != null) {
                model.countdownTimer?.cancel()
            }
        }

        /**
         * Ticks every second; with a countdown of 10000 ms, startMillis / 2000 is 5, so the check
         * matches on the tick where 5000 to 5999 ms remain.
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

    fun getTopNewRingtone() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            val result = ringtoneUseCase.fetchTopNewRingtones()
            // On failure the list stays null, so the timer's halfway tick will raise the message.
            if(result.isSuccess) {
                val data = result.getOrThrow()
                isLoading.postValue(false)
                _listRingToneLiveData.postValue(data)
            } else {
                isLoading.postValue(false)
            }
        }
    }
}
