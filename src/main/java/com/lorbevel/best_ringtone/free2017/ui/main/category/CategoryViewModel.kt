/*
 * Loads the category list for the category screen and exposes it as LiveData, together with a
 * loading flag and signals for a no-network dialog and a slow-load message. fetchCategoryList
 * starts the repository fetch and, in parallel, checks connectivity. If there is no network it
 * asks for the dialog. Otherwise, if no list has arrived yet, it starts a countdown that raises
 * the message at its halfway point. The repository's success or error callbacks clear the loading
 * flag, and retries are allowed only after that happens.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.category

import android.os.CountDownTimer
import androidx.annotation.MainThread
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.data.AppPreferences
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lorbevel.best_ringtone.free2017.repository.CategoryRepository
import storage.UserStore
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import utils.NetworkChecker

class CategoryViewModel(
    private val res: dagger.Lazy<CategoryRepository>
) : BaseViewModel<Any?>() {

    /**
     * A null value means no list has arrived yet, and the network check, the countdown and the
     * retry all test for null.
     */
    private val _ringOfCate = MutableLiveData<List<ObjectCateJson.Category>?>(null)
    var countdownTimer: CountDownTimer? = null
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()
    val isLoading = ObservableBoolean(false)

    init {
        // Starts true because the first fetch is treated as already in flight, so
        // retryLoadDataNetworkConnected returns early until that fetch's onSuccess or onError
        // clears it.
        isLoading.set(true)
    }

    fun getCategoryListLiveData(): LiveData<List<ObjectCateJson.Category>?> = _ringOfCate

    @MainThread
    fun fetchCategoryList() {
        // Start fetching categories immediately
        viewModelScope.launch {
            processFetchCategory()
        }

        // Check network in parallel
        viewModelScope.launch {
            if (!NetworkChecker.isConnected())
                showDialogCheckNetworkLivaData.postValue(true)
            else {
                // The countdown is started only when the device is connected and the fetch
                // launched above has not yet delivered a list.
                if (_ringOfCate.value == null) createCountDown()
            }
        }
    }

    private fun createCountDown() {
        val timer = AppPreferences.getInstance().getCategoryLoadTimeout()
        countdownTimer = CountdownTicker(timer, this).start()
    }

    fun createRingtoneShimmerLoading(): MutableList<ObjectCateJson.Category> {
        val datas = mutableListOf<ObjectCateJson.Category>()
        // Builds six placeholder entries with the same marker title and src and an empty cate_id,
        // so a list can show loading rows before real data arrives.
        for (i in 1..6) {
            datas.add(
                ObjectCateJson.Category(
                    title = "view_cate_shimmer_loading",
                    src = "view_cate_shimmer_loading",
                    cate_id = ""
                )
            )
        }
        return datas
    }

    // Shows a message halfway through the countdown if categories have not loaded yet
    class CountdownTicker(
        private val totalTimer: Long,
        private val model: CategoryViewModel
    ) : CountDownTimer(totalTimer, 1000) {
        override fun onFinish() {
            if (model._ringOfCate.value != null) {
                model.countdownTimer?.cancel()
            }
        }

        override fun onTick(pTime: Long) {
            // Compares whole seconds left with half the timeout in seconds. For example, a 10000
            // ms timeout gives 5, so a tick with 5000 to 5999 ms left shows the message, or
            // cancels the timer if the list already arrived.
            if (pTime / 1000 == totalTimer / 2000) {
                if (model._ringOfCate.value == null) {
                    model.showMessageLivaData.value = true
                } else {
                    model.countdownTimer?.cancel()
                }
            }
        }
    }

    fun retryLoadDataNetworkConnected() {
        AppLogger.log(">>>>>>>>>>>>> start retryLoadCateNetworkConnected")
        if (isLoading.get()) return

        if (_ringOfCate.value == null) {
            isLoading.set(true)
            // processFetchCategory launches its own coroutine, so this call returns at once.
            processFetchCategory()
        }
    }

    private fun processFetchCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            res.get().fetchCategories(
                onSuccess = {
                    isLoading.set(false)
                },
                onError = {
                    isLoading.set(false)
                }
            ).collect {
                // LiveData.value may only be set on the main thread, so each emission collected on
                // IO is switched to Main before it is stored.
                withContext(Dispatchers.Main) {
                    _ringOfCate.value = it
                }
            }
        }
    }

    // Save the category that the user unlocked
    fun saveCategoryUserEarned(id: String) {
        // The storage write runs on IO, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            UserStore.getInstance().saveCategoryEarned(id)
        }
    }
}
