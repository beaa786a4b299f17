/*
 * Loads topics for a hashtag query and publishes each outcome as a UiState through a read-only
 * StateFlow, keeping the last fetched list in memory. getData switches to the IO dispatcher and
 * holds a mutex for the whole call, so concurrent calls run one after another. Each call either
 * republishes the cached list or sets Loading, calls the API, and maps the result to Success,
 * Empty or Error. clear drops the cache and publishes Empty, so the next getData fetches again.
 */
package com.lorbevel.best_ringtone.free2017.repository

import app.remote.ApiRepository
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson.TopicModel
import com.lorbevel.best_ringtone.free2017.data.model.UiState
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.onSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class TopicRepositoryImpl(private val apiClient: ApiRepository) {

    /**
     * Starts as Loading, so collectors see Loading until the first getData or clear call.
     */
    private val mutableState = MutableStateFlow<UiState<List<TopicModel>>>(UiState.Loading)
    val state: StateFlow<UiState<List<TopicModel>>> = mutableState.asStateFlow()

    private val mutex = Mutex()
    /**
     * In-memory cache, written only when a successful response has data. An empty list counts as
     * no cache. For example, a response with no topics stores an empty list and publishes Empty,
     * and the next non-forced call fetches again.
     */
    private var topics: List<TopicModel> = emptyList()

    fun clear() {
        topics = emptyList()
        mutableState.value = UiState.Empty
    }

    suspend fun getData(
        query: HashtagQuery,
        forceRefresh: Boolean
    ) {
        withContext(Dispatchers.IO) {
            // The lock keeps one call's cache check, Loading, fetch and final state from
            // interleaving with another call's.
            mutex.withLock {
                // Cached topics are served unless a refresh is forced
                if (!forceRefresh && topics.isNotEmpty()) {
                    mutableState.value = UiState.Success(topics)
                    return@withLock
                }

                mutableState.value = UiState.Loading

                runCatching {
                    apiClient.fetchListHashtagByType(query.type, query.offset)
                }.onSuccess { response ->
                    response.onSuccess {
                        // A successful response without a body is reported as an Error, and the
                        // cache is left unchanged.
                        data?.let { dt ->
                            topics = dt.data
                            mutableState.value =
                                if (topics.isEmpty()) UiState.Empty else UiState.Success(topics)
                        } ?: run {
                            mutableState.value = UiState.Error("Load topics failed")
                        }
                    }.onError {
                        mutableState.value = UiState.Error("Load topics failed")
                    }.onException {
                        mutableState.value = UiState.Error("Load topics failed")
                    }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) throw throwable
                    // Cancellation is rethrown first so the coroutine still stops; any other
                    // exception from fetchListHashtagByType becomes an Error carrying its message.
                    mutableState.value = UiState.Error(throwable.message ?: "Load topics failed", throwable)
                }
            }
        }
    }
}
