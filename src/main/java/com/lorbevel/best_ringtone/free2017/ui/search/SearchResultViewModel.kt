/*
 * Runs a ringtone search and publishes its results for the search screen. fetchDataSearch checks
 * the network and starts a countdown that can show a slow-load message. It then builds a
 * SearchInput from currKeyword or a cached suggestion and routes to one of six fetch branches:
 * top-new, top-download, top-request, collection, category or keyword. Each branch collects a
 * repository flow into publishRingtones, which fills either the main list or the load-more list.
 * Repository callbacks update the shared paging state (page, itemCount, canLoadMoreOnline,
 * isLoaFinish), so fetchSearch must set the keyword before fetching, and reset returns paging to
 * the first page.
 */
package com.lorbevel.best_ringtone.free2017.ui.search

import android.os.CountDownTimer
import androidx.annotation.MainThread
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsTracker
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.Suggestion
import com.tp.inappbilling.utils.SingleLiveEvent
import com.lorbevel.best_ringtone.free2017.repository.CategoryDetailRepository
import com.lorbevel.best_ringtone.free2017.repository.SuggestRepository
import com.lorbevel.best_ringtone.free2017.ui.base.BaseActivity
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import monitoring.MetricsLoggerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class SearchResultViewModel(
    private val categoryDetailRepository: dagger.Lazy<CategoryDetailRepository>,
    private val suggestRepository: dagger.Lazy<SuggestRepository>,
    private val appSessionApp: AppSessionApp,
    private val tpMetricsLoggerHelper: MetricsLoggerHelper,
    private val ringtoneStore: RingtoneStoreUseCase,
    private val preferencesNew: RingtonePreferences,
    private var eventTrackingManager: AnalyticsTracker
) : BaseViewModel<ToastMessageHandler>() {

    var searchRingtones: String? = null
    /**
     * Set by fetchSearch, then replaced by a matched suggestion's searchkey in prepareSearchInput,
     * so later load-more calls reuse the replaced key.
     */
    private var currKeyword = ""
    /**
     * Kept in a field so the running SearchCountdownTimer can cancel itself through the view
     * model.
     */
    private var countdownTimer: CountDownTimer? = null
    /**
     * Next page for paged searches. It advances only when a page returns items, and metrics are
     * recorded only while it is 1 or lower.
     */
    var page = 1
    /**
     * Running total of items in paged searches. The top-list and collection branches set it back
     * to 0.
     */
    var itemCount = ObservableInt(0)
    var lastPage = ObservableInt(-1)
    /**
     * Written by the paged-search callback. It gates both load-more and category searches.
     */
    var canLoadMoreOnline = true
    var artistListLiveData =
        MutableLiveData<List<Artist>>()
    /**
     * False from the start of every fetch until a finish or empty-data callback. Both the
     * load-more gate and the countdown timer read it.
     */
    var isLoaFinish = false
    val isLoading = ObservableBoolean(false)
    val isShowViewLoadMore = SingleLiveEvent<Boolean>()
    val isLoadingLiveData = SingleLiveEvent<Boolean>()
    var timeload: Long = 0
    val showMessageLivaData = MutableLiveData<Boolean>()
    val showDialogCheckNetworkLivaData = MutableLiveData<Boolean>()
    private val _listRingLoadMoreLiveData = MutableLiveData<List<Ringtone>>(null)
    private val _ringtonesLiveData = MutableLiveData<List<Ringtone>>(null)
    /**
     * Ensures search history is saved only on the first fetch made by this view model.
     */
    private var isInit = true

    init {
        // Default search type for metrics. The collection and category branches overwrite it when
        // they succeed.
        tpMetricsLoggerHelper.getSearchEvent().setSearchType("keyword")
    }

    /**
     * Compares case-insensitively against the cached suggestions. It returns null when the cache
     * is null or nothing matches.
     */
    private fun checkKeywordInSuggestion(keyword: String): Suggestion? {
        for (su in SuggestRepository.cachedSuggestions ?: return null) {
            if (keyword.lowercase(Locale.ROOT).equals(
                    su.name?.lowercase(Locale.ROOT), ignoreCase = true
                )
            ) {
                return su
            }
        }
        return null
    }

    private fun createCountDown() {
        // Runs for appSessionApp.countDownMillis and ticks every 1000 ms.
        countdownTimer = SearchCountdownTimer(appSessionApp.countDownMillis, this).apply {
            start()
        }
    }


    @MainThread
    fun fetchLoadMoreRingtoneSearchList() {
        // Ignored while a request is running or after the server reported no more pages.
        if (isLoaFinish && canLoadMoreOnline) {
            fetchDataSearch(false, true)
        }
    }

    /**
     * Only stores the keyword; the request starts with fetchDataSearch.
     */
    fun fetchSearch(keyword: String) {
        currKeyword = keyword
    }

    /**
     * This getter and ringtoneListLiveData both expose the same backing _ringtonesLiveData.
     */
    val getRingtoneDoneLiveData: LiveData<List<Ringtone>>
        get() = _ringtonesLiveData

    val listRingLoadMoreLiveData: LiveData<List<Ringtone>>
        get() = _listRingLoadMoreLiveData

    val ringtoneListLiveData: LiveData<List<Ringtone>>
        get() = _ringtonesLiveData

    fun fetchDataSearch(isReset: Boolean = false, isCallLoadMore: Boolean = false) {
        viewModelScope.launch {
            // Cleared first, so load-more calls arriving during this request are ignored.
            isLoaFinish = false
            // When offline, isLoaFinish stays false, so load-more stays blocked until another
            // fetchDataSearch runs.
            if (!NetworkUtils.isNetworkAvailable()) {
                showDialogCheckNetworkLivaData.postValue(true)
                return@launch
            }
            // Reset fetches run without the slow-load countdown.
            if (!isReset) {
                createCountDown()
            }
            isLoading.set(true)
            if (isCallLoadMore) {
                isShowViewLoadMore.postValue(true)
            }

            // Must run before resolveRoute, because it may swap currKeyword for the suggestion's
            // searchkey.
            val input = prepareSearchInput(isCallLoadMore)
            val (route, routeKeyword) = resolveRoute(input)

            when (route) {
                SearchRoute.TOP_NEW -> fetchTopNew(input)
                SearchRoute.TOP_DOWNLOAD -> fetchTopDownload(input)
                SearchRoute.TOP_REQUEST -> fetchTopRequest(input)
                SearchRoute.COLLECTION -> fetchCollection(input, routeKeyword)
                SearchRoute.CATEGORY -> fetchPagedSearch(input, routeKeyword, isCategory = true)
                SearchRoute.KEYWORD -> fetchPagedSearch(input, routeKeyword, isCategory = false)
            }
        }
    }

    private fun prepareSearchInput(isCallLoadMore: Boolean): SearchInput {
        // A suggestion the user clicked takes precedence over a lookup by the typed keyword.
        val suggestionClick = SuggestRepository.cachedSuggestion ?: checkKeywordInSuggestion(currKeyword)
        if (isInit) {
            isInit = false
            // Runs before currKeyword is replaced. A typed "pop" is therefore saved as "pop" even
            // if a matching suggestion carries another searchkey.
            saveSuggestionHistoryToDb(suggestionClick)
        }
        BaseActivity.isUseSearched = true
        timeload = System.currentTimeMillis()
        suggestionClick?.let { currKeyword = it.searchkey }
        return SearchInput(currKeyword, suggestionClick, isCallLoadMore)
    }

    /**
     * Decides which fetch branch to run based on input.keyword and input.suggestion.
     */
    private fun resolveRoute(input: SearchInput): Pair<SearchRoute, String> {
        // These fixed keywords go straight to the top lists, before any collection or suggestion
        // check.
        when (input.keyword) {
            "newringtone" -> return SearchRoute.TOP_NEW to input.keyword
            "topdown" -> return SearchRoute.TOP_DOWNLOAD to input.keyword
            "image_request_list" -> return SearchRoute.TOP_REQUEST to input.keyword
        }

        // Collections are checked before categories, so a collection label or hashtag match wins.
        val re = resolveCollectionKeyword(input)
        if (re != null) {
            return SearchRoute.COLLECTION to re
        }

        val suggestion = input.suggestion
        // Example: the keyword "rock" with no suggestion gives KEYWORD with
        // CommonUtils.stripSpecialChars("rock").
        return if (suggestion != null && suggestion.type == "category") {
            SearchRoute.CATEGORY to suggestion.searchkey
        } else {
            SearchRoute.KEYWORD to CommonUtils.stripSpecialChars(input.keyword).toString()
        }
    }

    /**
     * Returns the collection hashtag to search for, or null when the search is not a collection.
     */
    private fun resolveCollectionKeyword(input: SearchInput): String? {
        // A session label containing "#" is used once and then cleared; for example, "#summer"
        // searches the collection "summer".
        if (AppSessionMng.getInstance().label.isNotEmpty() && AppSessionMng.getInstance().label.contains("#")) {
            val collectionKeyword = AppSessionMng.getInstance().label.replace("#", "")
            AppSessionMng.getInstance().label = ""
            return collectionKeyword
        } else {
            // Otherwise the keyword with "#" removed is matched against the store's hashtags; for
            // example, "#love" matches the hashtag "love".
            val keySet = ringtoneStore.collections.mapTo(ArrayList()) { it.hashtag }
            if (keySet.contains(input.keyword.replace("#", ""))) {
                return input.keyword.replace("#", "")
            }
        }

        val suggestion = input.suggestion
        if (suggestion != null
            && "collection" == suggestion.type
            && suggestion.searchkey.isNotEmpty()
        ) {
            val collectionKeyword = suggestion.searchkey
            // Emptying searchkey makes this branch fire once per suggestion object, because later
            // calls fail the isNotEmpty check.
            suggestion.searchkey = ""
            return collectionKeyword
        }
        return null
    }

    private enum class SearchRoute {
        TOP_NEW, TOP_DOWNLOAD, TOP_REQUEST, COLLECTION, CATEGORY, KEYWORD
    }

    /**
     * The first callback gets a count, records metrics, zeroes itemCount and finishes without
     * hiding the load-more view. The second callback only finishes.
     */
    private suspend fun fetchTopNew(input: SearchInput) {
        categoryDetailRepository.get().fetchTopNew(
            { countSize ->
                tpMetricsLoggerHelper.getSearchEvent().setSearchType("collection")
                recordEventSearch(countSize)
                itemCount.set(0)
                setRequestFinished()
            }, {
                setRequestFinished()
            }
        ).collect(TopNewCollector(this, input))
    }

    /**
     * Drains the top-new flow, publishing each emission.
     */
    private class TopNewCollector(
        private val model: SearchResultViewModel,
        private val input: SearchInput
    ) : kotlinx.coroutines.flow.FlowCollector<List<Ringtone>> {
        /**
         * Each emission is published with the isLoadMore value captured when the search started.
         */
        override suspend fun emit(value: List<Ringtone>) {
            model.publishRingtones(value, input.isLoadMore)
        }
    }

    private suspend fun fetchTopDownload(input: SearchInput) {
        categoryDetailRepository.get().fetchTopDown(
            { countSize ->
                tpMetricsLoggerHelper.getSearchEvent().setSearchType("collection")
                recordEventSearch(countSize)
                itemCount.set(0)
                setRequestFinished()
            }, {
                setRequestFinished()
            }
        ).collect(TopDownloadCollector(this, input))
    }

    /**
     * Drains the top-download flow, publishing each emission.
     */
    private class TopDownloadCollector(
        private val model: SearchResultViewModel,
        private val input: SearchInput
    ) : kotlinx.coroutines.flow.FlowCollector<List<Ringtone>> {
        override suspend fun emit(value: List<Ringtone>) {
            model.publishRingtones(value, input.isLoadMore)
        }
    }

    /**
     * Unlike the other branches, its callbacks record no search metrics.
     */
    private suspend fun fetchTopRequest(input: SearchInput) {
        categoryDetailRepository.get().fetchRequestList({
            itemCount.set(0)
            setRequestFinished()
        }, {
            setRequestFinished()
        }).collect(TopRequestCollector(this, input))
    }

    /**
     * Drains the top-request flow, publishing each emission.
     */
    private class TopRequestCollector(
        private val model: SearchResultViewModel,
        private val input: SearchInput
    ) : kotlinx.coroutines.flow.FlowCollector<List<Ringtone>> {
        override suspend fun emit(value: List<Ringtone>) {
            model.publishRingtones(value, input.isLoadMore)
        }
    }

    private suspend fun fetchCollection(input: SearchInput, collection: String) {
        categoryDetailRepository.get().fetchRingByHashtag(
            collection,
            { countSize ->
                tpMetricsLoggerHelper.getSearchEvent().setSearchType("collection")
                recordEventSearch(countSize)
                itemCount.set(0)
                // Passing false posts a hide for the load-more view.
                setRequestFinished(isShowViewLoadMore = false)
            },
            { isEmptyData ->
                if (isEmptyData && itemCount.get() <= 0) {
                    showToastEmpty()
                }
                isLoaFinish = true
            },
            {
                setRequestFinished(isShowViewLoadMore = false)
                showToastEmpty()
            }
        ).collect(CollectionResultCollector(this, input))
    }

    /**
     * Drains the collection flow, publishing each emission.
     */
    private class CollectionResultCollector(
        private val model: SearchResultViewModel,
        private val input: SearchInput
    ) : kotlinx.coroutines.flow.FlowCollector<List<Ringtone>> {
        override suspend fun emit(value: List<Ringtone>) {
            model.publishRingtones(value, input.isLoadMore)
        }
    }

    private suspend fun fetchPagedSearch(
        input: SearchInput,
        keyword: String,
        isCategory: Boolean
    ) {
        // Category searches stop here once the server reports no more pages. Keyword searches skip
        // this check.
        if (isCategory && !canLoadMoreOnline) {
            isLoading.set(false)
            isShowViewLoadMore.postValue(false)
            return
        }
        // The second argument is the category key for category searches and "-1" for plain
        // keywords.
        categoryDetailRepository.get().searchRingtones(
            keyword,
            if (isCategory) keyword else "-1",
            page,
            { countSize ->
                if (isCategory) {
                    tpMetricsLoggerHelper.getSearchEvent().setSearchType("category")
                }
                recordEventSearch(countSize)
                // Example: page 1 returning 20 items sets page to 2 and itemCount to 20. An empty
                // page leaves page unchanged, so the next load-more asks for the same page.
                if (countSize > 0) {
                    page++
                    itemCount.set(itemCount.get() + countSize)
                }
                setRequestFinished(isShowViewLoadMore = false)
            },
            { artistList -> artistListLiveData.postValue(artistList!!) },
            { isLoadMore -> canLoadMoreOnline = isLoadMore!! },
            { isEmptyData ->
                if (isEmptyData && itemCount.get() <= 0) {
                    showToastEmpty()
                }
                isLoaFinish = true
            },
            {
                setRequestFinished(isShowViewLoadMore = false)
                showToastEmpty()
            }
        ).collect(PagedResultCollector(this, input))
    }

    /**
     * Posts the fetched ringtones to the load-more list or to the main list.
     */
    private fun publishRingtones(ringtones: List<Ringtone>, isLoadMore: Boolean) {
        // Every emission clears isLoadingLiveData, whichever list receives the data.
        isLoadingLiveData.postValue(false)
        if (isLoadMore) {
            _listRingLoadMoreLiveData.postValue(ringtones)
        } else {
            _ringtonesLiveData.postValue(ringtones)
        }
    }

    /**
     * Drains the paged flow, publishing each emission.
     */
    private class PagedResultCollector(
        private val model: SearchResultViewModel,
        private val input: SearchInput
    ) : kotlinx.coroutines.flow.FlowCollector<List<Ringtone>> {
        override suspend fun emit(value: List<Ringtone>) {
            model.publishRingtones(value, input.isLoadMore)
        }
    }

    private fun recordEventSearch(countSize: Int) {
        // Only the first page is measured; load time counts from the timeload set in
        // prepareSearchInput.
        if (page <= 1) {
            tpMetricsLoggerHelper.getSearchEvent().setSize(countSize).setLoadTime(System.currentTimeMillis() - timeload).record()
        }
    }

    private fun showToastEmpty() {
        navigator.showToastMessage()
    }

    fun recordEventClickArtist(
        keyword: String?, artist: Artist, artistPos: Int, artistCount: Int
    ) {
        val artistId = artist.id
        val artistName = artist.name
        // Every click logged here is attributed to the search-result source.
        val selectFrom = SearchViewModel.SearchSource.SEARCH_RESULT

        AppLogger.logInfo(
            "recordEventClickArtist artistId = $artistId, artistName = $artistName, artistPos = $artistPos, artistCount = $artistCount, keyword = $keyword, selectFrom = $selectFrom"
        )
        // toIntOrNull sends null for a non-numeric id, and keyword.toString() sends the text
        // "null" for a null keyword.
        eventTrackingManager.logClickArtist(
            artist.id.toIntOrNull(),
            artist.name,
            artistPos,
            artistCount,
            keyword.toString(),
            selectFrom.from
        )
    }

    /**
     * Leaves isLoaFinish, currKeyword and the timer as they are. It assigns value directly, so it
     * must be called on the main thread.
     */
    fun reset() {
        page = 1
        canLoadMoreOnline = true
        isLoading.set(false)
        itemCount.set(0)
        artistListLiveData.value = listOf()
    }

    /**
     * Artists are stored as type "singer", with their hashtag as the search key.
     */
    fun saveArtistHistoryToDb(artist: Artist) {
        saveSuggestionHistoryToDb(
            artist.id,
            artist.hashtag,
            artist.name ?: "",
            "singer",
            artist.ringtoneCount
        )
    }

    private fun saveSuggestionHistoryToDb(
        id: String?,
        searchkey: String?,
        name: String?,
        type: String?,
        ringtoneCount: Int?
    ) {
        // Without a search key nothing is stored.
        if (searchkey == null) {
            return
        }
        // The database insert runs on the IO dispatcher, off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            suggestRepository.get()
                .insertSuggestion(id, searchkey, name.orEmpty(), type.orEmpty(), ringtoneCount ?: 0)
        }
    }

    private fun saveSuggestionHistoryToDb(suggestionClick: Suggestion?) {
        // Collection and category suggestions are stored with no id and a count of 0.
        if (suggestionClick != null
            && (
                    "collection" == suggestionClick.type
                            || "category" == suggestionClick.type
                    )
        ) {
            saveSuggestionHistoryToDb(
                null,
                suggestionClick.searchkey,
                suggestionClick.name,
                suggestionClick.type,
                0
            )
            return
        }
        // Any other search is stored as a "keyword" entry, keeping the suggestion's id and count
        // when a suggestion exists.
        if (currKeyword.isNotEmpty()) {
            saveSuggestionHistoryToDb(
                suggestionClick?.id,
                currKeyword,
                currKeyword,
                "keyword",
                suggestionClick?.ringtoneCount
            )
        }
    }

    /**
     * With the default true, the load-more view is left as it is. Passing false posts a hide.
     */
    private fun setRequestFinished(
        isShowViewLoadMore: Boolean = true
    ) {
        isLoading.set(false)
        if (!isShowViewLoadMore) {
            this.isShowViewLoadMore.postValue(false)
        }
        isLoaFinish = true
    }

    /** Input parameters passed through to individual fetch branches. */
    private data class SearchInput(val keyword: String, val suggestion: Suggestion?, val isLoadMore: Boolean)

    /**
     * Countdown timer that, at the halfway point, shows a message if loading has not
     * finished yet, otherwise cancels itself.
     */
    private class SearchCountdownTimer(
        private val startMillis: Long,
        private val model: SearchResultViewModel
    ) : CountDownTimer(startMillis, 1000) {

        /**
         * Example: with startMillis 10000, startMillis / 2000 is 5, so the check fires on the tick
         * where 5 whole seconds remain.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished / 1000 == startMillis / 2000) {
                if (!model.isLoaFinish) {
                    // Uses value rather than postValue because ticks arrive on the looper of the
                    // thread that created the timer, which is the main thread here.
                    model.showMessageLivaData.value = true
                } else {
                    model.countdownTimer?.cancel()
                }
            }
        }

        override fun onFinish() {
            // Finishing only logs the isLoaFinish state; the message is decided at the halfway
            // tick.
            AppLogger.logInfo("creteCountDown finish, isLoaFinish " + model.isLoaFinish)
        }
    }
}
