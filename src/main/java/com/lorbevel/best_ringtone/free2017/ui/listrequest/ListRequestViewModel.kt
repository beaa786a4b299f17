/*
 * Loads the list of requested ringtones and exposes it, a loading flag and two prompt flags as
 * LiveData. fetchRingtone starts a background fetch and, while no list has been posted, a
 * countdown whose halfway tick shows a message if the list is still null. A successful fetch posts
 * the list and logs per-status counts once. A failed fetch posts an empty list and clears
 * statusGetAPiListRequest, which retryLoadDataNetworkConnected reads to decide whether to fetch
 * again. setFromScreenSource must be called before the first successful fetch for the logged
 * source to be set.
 */
package com.lorbevel.best_ringtone.free2017.ui.listrequest

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsTracker
import app.config.ConfigManager
import app.domain.RingtoneApi
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.ui.list_ringtone.RingtoneMerger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListRequestViewModel(
    private val appSessionApp: AppSessionApp,
    private val preferencesNew: RingtonePreferences,
    val configManager: ConfigManager<CommonInfo>,
    val ringtoneUseCase: RingtoneApi,
    val eventTrackingManager: AnalyticsTracker
) : BaseViewModel<RingtoneMerger>() {


    companion object {
        const val TAG_NAME = "ListDetailViewModel"
    }

    /**
     * Kept so the timer's own callbacks can cancel it; each createCountDown call replaces it.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Null means no fetch has finished yet. Both outcomes post a non-null list, so a failed fetch
     * also counts as loaded for the countdown and fetchRingtone checks.
     */
    private val _listRingToneLiveData = MutableLiveData<List<Ringtone>?>(null)
    val listRingToneLiveData: LiveData<List<Ringtone>?> get() = _listRingToneLiveData

    var isLoading = SingleLiveEvent<Boolean>()
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()

    private var fromScreenSource: String = ""
    /**
     * Reset to true at the start of every fetch, so it is false only between a failed fetch and
     * the next attempt.
     */
    var statusGetAPiListRequest: Boolean = true
        private set


    private fun createCountDown() {
        val timerMillis = appSessionApp.getCountdownMillis()
        val timer = RequestCountDownTimer(timerMillis, this)
        timer.start()
        countdownTimer = timer
    }


    private fun fetchListRequestRingtone() {
        // Runs on the IO dispatcher, so every LiveData update below uses postValue.
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            statusGetAPiListRequest = true
            val data = ringtoneUseCase.fetchTopTrendRingtones()

            data.onSuccess {
                statusGetAPiListRequest = true
                isLoading.postValue(false)
                _listRingToneLiveData.postValue(it)
                trackGetListRequestStatus(it)
            }.onFailure {
                statusGetAPiListRequest = false
                isLoading.postValue(false)
                _listRingToneLiveData.postValue(emptyList())
            }
        }
    }

    private val isTrackingGetList = AtomicBoolean(false)

    private fun trackGetListRequestStatus(listData: List<Ringtone>) {
        // getAndSet lets only the first successful fetch of this view model log, even if several
        // fetches finish at once.
        if (!isTrackingGetList.getAndSet(true)) {
            // Example: statuses [0, 2, 2, 1] give 1 waiting, 1 processing and 2 completed; any
            // other status value is not counted.
            val numWaitingRequest = listData.count { it.processStatus == 0 }
            val numProcessingRequest = listData.count { it.processStatus == 1 }
            val numCompletedRequest = listData.count { it.processStatus == 2 }

            eventTrackingManager.logViewRequestList(
                fromScreenSource,
                numWaitingRequest,
                numProcessingRequest,
                numCompletedRequest
            )
        }
    }


    fun fetchRingtone() {
        viewModelScope.launch {
            // Without a network only the dialog is shown; the countdown starts only when online
            // and no list has been posted yet.
            when {
                NetworkUtils.isNetworkAvailable().not() -> {
                    showDialogCheckNetworkLivaData.postValue(true)
                }

                _listRingToneLiveData.value == null -> {
                    createCountDown()
                }
            }
        }
        // Called outside the coroutine, so the fetch starts even when the network check shows the
        // dialog.
        fetchListRequestRingtone()
    }


    fun retryLoadDataNetworkConnected() {
        // Skips reloading after a successful result; the empty list posted on failure is reloaded.
        if (_listRingToneLiveData.value != null && statusGetAPiListRequest) return
        fetchListRequestRingtone()
    }

    fun setFromScreenSource(source: String) {
        fromScreenSource = source
    }

    class RequestCountDownTimer(private val millis: Long, private val model: ListRequestViewModel) :
        CountDownTimer(millis, 1000) {
        override fun onFinish() {
            if (model._listRingToneLiveData.value != null) {
                model.countdownTimer?.cancel()
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // Matches when the whole seconds left equal half the total. For example, 10000 ms
            // gives 5, so the tick about 5 s in either shows the message or stops the timer.
            if (millisUntilFinished / 1000 == (millis / 2000)) {
                when {
                    model._listRingToneLiveData.value == null -> {
                        model.showMessageLivaData.value = true
                    }

                    else -> {
                        model.countdownTimer?.cancel()
                    }
                }
            }
        }
    }
}
