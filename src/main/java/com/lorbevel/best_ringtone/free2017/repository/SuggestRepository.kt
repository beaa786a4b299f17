package com.lorbevel.best_ringtone.free2017.repository

import androidx.annotation.WorkerThread

import app.alarm.SuggestionDao
import app.remote.ApiRepository
import app.url.ServerUrls

import com.lorbevel.best_ringtone.free2017.data.model.Keyword
import com.lorbevel.best_ringtone.free2017.data.model.Suggestion
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// on below line we are defining suggest repository and passing apiclient and suggestiondao
class SuggestRepository(
    var apiClient: ApiRepository,
    var suggestionDao: SuggestionDao
) {

    // on below line we are defining tag.
    private val tag = "SuggestRepository"

    // on below line we are creating a function to fetch keyword search using flow.
    @WorkerThread
    suspend fun fetchKeywordSearch(onFinished: () -> Unit, onError: (String) -> Unit) = flow {

        // on below line we are creating an array list and url
        val keywordList = ArrayList<Keyword>()
        val url = ServerUrls.getInstance().statisticUrl

        val response = apiClient.fetchKeywordsSearch(url.toString())
        response.suspendOnSuccess {
            data?.apply {
                val keywordData = this
                if (keywordData.data.isNotEmpty()) {
                    // Only the first entry's keyword string is used. If data is empty, nothing is
                    // emitted and no callback runs.
                    val jsonKeyword = keywordData.data[0]
                    val keywordString = jsonKeyword.keyword
                    // split keeps empty pieces and surrounding spaces, so "a,,b" yields three
                    // keywords, one of them empty.
                    val arrKeyword = keywordString?.split(",")
                    val iterator = arrKeyword?.iterator()
                    if (arrKeyword != null && iterator != null) {
                        for ((index, value) in iterator.withIndex()) {
                            if (index >= 0) {
                                // The id is the keyword's position in the split string, so
                                // "pop,rock" gives ids "0" and "1".
                                keywordList.add(Keyword(index.toString(), value))
                            }
                        }
                    }

                    // At most 25 keywords are emitted. With 40 parsed you get the first 25, and
                    // with 10 you get all 10. onFinished runs only after this emit.
                    emit(keywordList.subList(0, 25.coerceAtMost(keywordList.size)))
                    onFinished.invoke()
                }
            }
        }.suspendOnException {
            // An HTTP error response matches neither exception branch, so the flow then ends with
            // no value and no callback.
            onError(message())
            AppLogger.logDebugWithTag(tag, "fetchKeywordSearch suspendOnException${message()}")
        }.onException {
            onError(message())
            AppLogger.logDebugWithTag(tag, "fetchKeywordSearch onException:${message()}")
        }
    }.flowOn(Dispatchers.IO)

    // on below line we are creating function to fetch seacrh history.
    @WorkerThread
    suspend fun fetchSearchHistory() = flow {

        // on below line we are creating a list and passing it to a data.
        val suggestions = suggestionDao.getTopSuggestions()
        emit(suggestions)
    }.flowOn(Dispatchers.IO)

    // on below line we are creating function to fetch suggestion from api.
    @WorkerThread
    suspend fun fetchSuggestion(keyword: String, onSuccess: (Int) -> Unit, onError: (String) -> Unit) =
        flow<List<Suggestion>> {

            // on below line we are creating an array list and passing
            // this url to it.
            val suggestionList = ArrayList<Suggestion>()
            // The keyword is URL-encoded so spaces or symbols cannot break the query string. The
            // size is fixed at 3.
            val url = ServerUrls.getInstance().getSuggestionFactory()
                .createSuggestionUrl(CommonUtils.encodeUrl(keyword))
                .withSize(3)
                .getUrl()

            // on below line we are making an api call.
            val response = apiClient.fetchSuggestion(url)

            response.suspendOnSuccess {
                data?.apply {
                    val suggestionResponse = this

                    // on below line we are checking if the response is empty or not.
                    if (suggestionResponse.data.isEmpty()) {
                        // An empty list is still emitted so collectors always get a value.
                        // onSuccess is not called for it.
                        emit(suggestionList)
                    } else {

                        // else in this case we are passing respopnse to array list.
                        suggestionList.addAll(suggestionResponse.data)
                        emit(suggestionList)
                        // Called after the emit, with the number of suggestions received.
                        onSuccess(suggestionList.size)
                    }
                }
            }.suspendOnError {
                // Only HTTP errors reach onError here. An exception ends the flow with nothing
                // emitted and no callback.
                onError(message())
            }
        }.flowOn(Dispatchers.IO)

    // on below line we are creating function to delete suggestion from database.
    @WorkerThread
    suspend fun deleteSuggestionFromDb(suggest: Suggestion) = flow {

        // on below line we are calling dao function to delete suggestion.
        suggestionDao.delete(suggest)

        // on below line we are passing data to emit it.
        emit(true)
    }.flowOn(Dispatchers.IO)

    // on below line we are creating function to insert data in database
    suspend fun insertSuggestion(
        id: String?,
        searchKey: String,
        name: String,
        type: String,
        searchCount: Int
    ) {

        // on below line we are calling insert method of dao class.
        // The row of this search key is updated (a singer keeps its type), or a new one is added.
        val time = System.currentTimeMillis()
        if (suggestionDao.updateBySearchkey(searchKey, name, type, "singer", time, searchCount) == 0) {
            suggestionDao.insert(Suggestion(null, id, name, searchKey, type, time, searchCount))
        }
    }

    @WorkerThread
    suspend fun findSuggestionsByName(name: String) = flow {

        val result = suggestionDao.searchByName(name)

        emit(result)
    }.flowOn(Dispatchers.IO)

    companion object {
        // These fields live in the companion object, so every repository instance shares them.
        // clearCache resets both together.
        var cachedSuggestions: List<Suggestion>? = null
        var cachedSuggestion: Suggestion? = null

        fun clearCache() {
            cachedSuggestions = null
            cachedSuggestion = null
        }
    }
}
