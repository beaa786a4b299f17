/*
 * Drives a search screen: it loads keywords, categories and top-new ringtones into LiveData, runs
 * debounced suggestion lookups and history reads whose results go to callbacks, and reports artist
 * clicks to analytics. Each repository sits behind a Lazy, so it is built on its first get().
 * isLoading starts true and is cleared when the keyword fetch ends, and
 * retryLoadDataNetworkConnected depends on that flag and on the keyword list still being null.
 * While keywords are missing, a countdown raises a message at its midpoint. searchViewLiveData
 * holds a numeric view state, set to 3 by suggestion results and to 2 by name lookups and history.
 */
package com.lorbevel.best_ringtone.free2017.ui.search

import android.os.CountDownTimer
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsTracker
import app.domain.RingtoneApi
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.model.Keyword
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.Suggestion
import com.lorbevel.best_ringtone.free2017.repository.CategoryRepository
import com.lorbevel.best_ringtone.free2017.repository.HomeRepository
import com.lorbevel.best_ringtone.free2017.repository.SuggestRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import dagger.Lazy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(
    private val res: Lazy<SuggestRepository>,
    private val resCate: Lazy<CategoryRepository>,
    private val resHome: Lazy<HomeRepository>,
    private val appSessionApp: AppSessionApp,
    private val appPreferencesNew: RingtonePreferences,
    private val ringtoneUseCase: RingtoneApi,
    private val eventTrackingManager: AnalyticsTracker
) :
    BaseViewModel<Any>() {

    /**
     * The from string is what gets sent to analytics as selectFrom.
     */
    enum class SearchSource(val from: String) {
        SUGGESTION("artist_suggestion"),
        SEARCH_RESULT("search_result_artist"),
        RECENT_SEARCH("recent_search");
    }

    /**
     * Holds only the latest suggestion request, so a new keyword or cancelSearchSuggestion cancels
     * the pending one, including its 500 ms wait.
     */
    private var searchJob: Job? = null

    private val _listKeywordSearch: MutableLiveData<List<Keyword>?> = MutableLiveData(null)
    val isLoading = ObservableBoolean(false)
    val searchViewLiveData = MutableLiveData<Int>()
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()
    private val _categoryListLiveData = MutableLiveData<List<ObjectCateJson.Category?>?>(null)
    val categoryListLiveData: LiveData<List<ObjectCateJson.Category?>?> = _categoryListLiveData
    private var countdownTimer: CountDownTimer? = null
    val listKeywordSearch: LiveData<List<Keyword>?> get() = _listKeywordSearch
    private val _listTopNewLiveData = MutableLiveData<List<Ringtone>?>(null)
    val listTopNewLiveData: LiveData<List<Ringtone>?> get() = _listTopNewLiveData

    /**
     * Loading is on from construction, so a retry does nothing until the first keyword fetch has
     * cleared the flag.
     */
    init {
        isLoading.set(true)
    }

    private fun createCountDown() {
        countdownTimer = SearchCountDownTimer(
            appSessionApp.getKeywordTimeoutMillis(),
            this
        ).start()
    }

    /**
     * Ticks once per second. Example: a 10000 ms timeout gives 10000 / 2000 = 5, so the check runs
     * on the tick where 5 whole seconds remain. If keywords are still null it shows the message;
     * otherwise it cancels the timer. onFinish does nothing.
     */
    internal class SearchCountDownTimer(
        private val millisInFuture: Long,
        private val model: SearchViewModel,
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Halfway through: show the message if keywords still haven't loaded
            if (millisUntilFinished / 1000 == millisInFuture / 2000) {
                if (model.listKeywordSearch.value == null) {
                    model.showMessageLivaData.value = true
                } else {
                    model.countdownTimer?.cancel()
                }
            }
        }

        override fun onFinish() {

        }
    }

    /**
     * Writes only on a change, so observers are not notified again with the same state; the first
     * write always passes because the value starts null.
     */
    fun updateSearchViewState(newState: Int) {
        if (searchViewLiveData.value == null || searchViewLiveData.value != newState) {
            searchViewLiveData.value = newState
        }
    }

    val suggestionTVLiveData: LiveData<Int> get() = searchViewLiveData

    /**
     * Each call cancels the previous job and waits 500 ms, so fast typing only queries for the
     * last keyword. Every emitted list is cached in SuggestRepository.cachedSuggestions, sets the
     * view state to 3 and goes to onResult. Both repository callbacks clear isLoading.
     */
    fun fetchSuggestion(keyword: String, onResult: (List<Suggestion>) -> Unit) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(500)
            res.get().fetchSuggestion(keyword, {
                isLoading.set(false)
            }, {
                isLoading.set(false)
            }).collect {
                AppLogger.logInfo("HIHI ---> fetchSuggestion API called success with size: ${it.size}")
                SuggestRepository.cachedSuggestions = it
                updateSearchViewState(3)
                onResult(it)
            }
        }
    }

    /**
     * Not kept in searchJob, so cancelSearchSuggestion does not stop this lookup; each emission
     * sets the view state to 2.
     */
    fun findSuggestionsByName(name: String, onResult: (List<Suggestion>) -> Unit) {
        AppLogger.logInfo("HIHI ---> findSuggestionsByName called")
        viewModelScope.launch {
            res.get().findSuggestionsByName(name).collect {
                AppLogger.logInfo("HIHI ---> findSuggestionsByName called success with size: ${it.size} hasResultSearch: ${appPreferencesNew.hasResultSearch}")
                updateSearchViewState(2)
                onResult(it)
            }
        }
    }

    fun cancelSearchSuggestion() {
        searchJob?.cancel()
    }

    /**
     * Forwards each Boolean the repository emits for the delete to onResult.
     */
    fun deleteSuggestion(suggestion: Suggestion, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            res.get().deleteSuggestionFromDb(suggestion).collect {
                onResult(it)
            }
        }
    }

    /**
     * The network check runs in a coroutine, but processFetchKeywordSearch is called right after
     * it whatever the network state. Offline, it posts the dialog flag and clears loading; online
     * with no keywords yet, it starts the countdown.
     */
    fun fetchKeywordSearch() {
        viewModelScope.launch {
            if (!NetworkUtils.isNetworkAvailable()) {
                showDialogCheckNetworkLivaData.postValue(true)
                isLoading.set(false)
            } else {
                if (listKeywordSearch.value == null) {
                    createCountDown()
                }
            }
        }
        processFetchKeywordSearch()
    }

    /**
     * Runs on IO; the success and failure callbacks clear isLoading, and each emission switches to
     * Main, clears loading and keeps at most the first 10 keywords.
     */
    private fun processFetchKeywordSearch() {
        viewModelScope.launch(Dispatchers.IO) {
            res.get().fetchKeywordSearch(
                {
                    isLoading.set(false)
                },
                {
                    isLoading.set(false)
                }
            ).collect {
                withContext(Dispatchers.Main) {
                    isLoading.set(false)
                    _listKeywordSearch.postValue(it.take(10).toMutableList())
                }
            }
        }
    }

    /**
     * Both callbacks are empty, so a failed category fetch leaves the list null.
     */
    fun fetchListCategory() {
        viewModelScope.launch(Dispatchers.IO) {
            resCate.get().fetchCategory({}, {}).collect {
                withContext(Dispatchers.Main) {
                    _categoryListLiveData.value = it
                }
            }
        }
    }

    /**
     * A failed result leaves the list as it was; getOrThrow cannot throw here because success was
     * checked first.
     */
    fun getTopNewRingtone() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ringtoneUseCase.fetchTopNewRingtones()
            if (result.isSuccess) {
                _listTopNewLiveData.postValue(result.getOrThrow())
            }
        }
    }

    /**
     * Each history emission sets the view state to 2 before handing the list to onResult.
     */
    fun getSearchHistory(onResult: (List<Suggestion>) -> Unit) {
        AppLogger.logInfo("HIHI ---> getSearchHistory called")
        viewModelScope.launch {
            res.get().fetchSearchHistory().collect {
                AppLogger.logInfo("HIHI ---> getSearchHistory success size: ${it.size}  ${appPreferencesNew.hasResultSearch}")
                updateSearchViewState(2)
                onResult(it)
            }
        }
    }

    /**
     * Stored with type "singer"; a null count is saved as 0.
     */
    fun saveArtistHistoryToDb(id: String, searchKey: String, name: String, searchCount: Int?,) {
        viewModelScope.launch(Dispatchers.IO) {
            res.get().insertSuggestion(
                id = id,
                searchKey = searchKey,
                name = name,
                type = "singer",
                searchCount = searchCount ?: 0,
            )
        }
    }

    /**
     * Retries only when no fetch is in flight and keywords are still missing; setting isLoading
     * first stops repeated calls from starting parallel fetches. The countdown is not restarted.
     */
    fun retryLoadDataNetworkConnected() {
        AppLogger.logInfo(">>>>>>>>>>>>> start retryLoadKeywordNetworkConnected ${!isLoading.get()}")
        if (!isLoading.get() && listKeywordSearch.value == null) {
            isLoading.set(true)
            processFetchKeywordSearch()
        }
    }

    fun recordEventClickArtist(
        keyword: String?,
        selectFrom: SearchSource,
        idArtist: Int?,
        nameArtist: String,
        position: Int,
        count: Int
    ) {
        val artistId = idArtist
        val artistName = nameArtist
        // Recent-search clicks always report position and count as 0.
        val artistPos = if (selectFrom == SearchSource.RECENT_SEARCH) 0 else position
        val artistCount = if (selectFrom == SearchSource.RECENT_SEARCH) 0 else count
        val keyword = keyword
        val selectFrom = selectFrom.from

        AppLogger.logInfo(
            "recordEventClickArtist artistId = $artistId, artistName = $artistName, " +
                "artistPos = $artistPos, artistCount = $artistCount, keyword = $keyword, selectFrom = $selectFrom"
        )

        // keyword.toString() sends the text "null" when no keyword was given.
        eventTrackingManager.logClickArtist(
            artistId = artistId,
            artistName = artistName,
            artistPosition = artistPos,
            artistCount = artistCount,
            keyword = keyword.toString(),
            selectFrom = selectFrom
        )
    }
}
