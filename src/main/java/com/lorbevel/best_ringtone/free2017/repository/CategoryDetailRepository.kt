/*
 * Serves ringtone lists for category, chart, search and alarm screens as cold flows whose upstream
 * runs on Dispatchers.IO, plus two suspend calls that return a Result directly. The chart methods
 * first read the current value of a matching flow in RingtoneStoreUseCase and emit it unchanged
 * when it is non-empty. Only an empty cache leads to a request through ApiRepository, at a URL
 * taken from the ServerUrls singleton. Sandwich's success, error and exception handlers turn a
 * failed request into an emitted empty list rather than an exception in the collector. Callbacks
 * run inside the flow, so callers receive sizes and errors on the IO thread.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.repository.fetchRingByCateAlarm as fetchRingByCateAlarmOf
import com.lorbevel.best_ringtone.free2017.repository.fetchRingByCateId as fetchRingByCateIdOf
import androidx.annotation.WorkerThread
import app.domain.RingtoneApi
import app.domain.RingtoneStoreUseCase
import app.prefs.RingtonePreferences
import app.remote.ApiRepository
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.data.model.CategoryJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds the four collaborators shared by every method; apiClient is a var and is read when a flow
 * is collected, so a replacement client is used by later collections.
 */
class CategoryDetailRepository(
    var apiClient: ApiRepository,
    val preferencesNew: RingtonePreferences,
    val ringtoneStore: RingtoneStoreUseCase,
    val ringtoneUseCase: RingtoneApi,
) {
    /**
     * Emits one list per collection: the cached alarm list when the store holds any, otherwise the
     * list from ringtoneUseCase.fetchWorldCupRingtones(). onSuccess receives the size of whichever
     * list was emitted.
     */
    @WorkerThread
    suspend fun fetchListBestAlarm(
        onSuccess: (sizeList: Int) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {

        // Read at collection time, so each new collect re-checks the store and a list filled in
        // later is served without another fetch.
        val currentWorldCupList = ringtoneStore.alarmRingtonesFlow.value
        if (currentWorldCupList.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore fetchListBestAlarm from cache")
            emit(currentWorldCupList)
            onSuccess.invoke(currentWorldCupList.size)
            return@flow
        }


        val listBestAlarm = ringtoneUseCase.fetchWorldCupRingtones()
        // When the call yields no value, getOrElse falls back to an empty ArrayList, so the flow
        // still emits once and onSuccess gets 0.
        val list = listBestAlarm.getOrElse { ArrayList() }
        emit(list)
        onSuccess.invoke(list.size)

    }.flowOn(Dispatchers.IO)

    /**
     * Emits the notification-sound list from the server. An error response emits an empty list and
     * calls only onSuccess, while an exception emits an empty list and calls onSuccess and then
     * onError.
     */
    @WorkerThread
    suspend fun fetchNotificationRingtone(
        onSuccess: () -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchNotificationRingtone(ServerUrls.getInstance().notificationSoundsUrl.toString())
            .suspendOnSuccess {
                // A successful response with a null body skips this block, so the flow completes
                // without emitting and no callback runs.
                data?.let {
                    listRingtone = it.data
                    emit(listRingtone as MutableList<Ringtone>)
                    onSuccess.invoke()
                }
            }
            .suspendOnError {
                // An empty list is emitted here so a collector still gets a value and can clear
                // its loading state.
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
            }
            .suspendOnException {
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                // onError runs after onSuccess, so a caller listening to both sees the success
                // callback first for the same failure.
                onError.invoke(this.message)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message}"
                )
            }
    }
        .flowOn(Dispatchers.IO)

    /**
     * Uses the same response handling as fetchNotificationRingtone, gated by the server switch in
     * preferences.
     */
    @WorkerThread
    suspend fun fetchRequestList(
        onSuccess: () -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        // With the server inactive no request is made: collectors get one empty list and onSuccess
        // runs, the same signals as a failed request.
        if (!preferencesNew.isActiveServer) {
            emit(ArrayList())
            onSuccess.invoke()
            return@flow
        }
        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchTopRequest(ServerUrls.getInstance().requestUpdateUrl.toString())
            .suspendOnSuccess {
                data?.let {
                    listRingtone = it.data
                    emit(listRingtone)
                    onSuccess.invoke()
                }
            }
            .suspendOnError {
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
            }
            .suspendOnException {
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                onError.invoke(this.message)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message}"
                )
            }
    }
        .flowOn(Dispatchers.IO)

    /**
     * Runs the package-level fetchRingByCateAlarm on Dispatchers.IO and returns its Result
     * unchanged. The import alias is needed because an unqualified call with these four arguments
     * would match this member itself and recurse.
     */
    suspend fun fetchRingByCateAlarm(
        hashtag: String,
        page: Int,
        onSuccess: (
            listSound: List<Ringtone>,
            loadMore: Boolean,
        ) -> Unit,
        onError: (message: String?) -> Unit,
    ): Result<ApiResponse<CategoryJson>> = withContext(Dispatchers.IO) {
        fetchRingByCateAlarmOf(hashtag, page, onSuccess) { onError(it) }
    }

    /**
     * Same delegation as fetchRingByCateAlarm, keyed by category id through the
     * fetchRingByCateIdOf alias.
     */
    suspend fun fetchRingByCateId(
        id: String,
        page: Int,
        onSuccess: (
            listSound: List<Ringtone>,
            loadMore: Boolean,
        ) -> Unit,
        onError: (message: String?) -> Unit,
    ): Result<ApiResponse<CategoryJson>> = withContext(Dispatchers.IO) {
        fetchRingByCateIdOf(id, page, onSuccess) { onError(it) }
    }


    /**
     * Emits ringtones for a hashtag by handing this flow's work to fetchRingtoneOfCollection
     * together with this repository.
     */
    @WorkerThread
    suspend fun fetchRingByHashtag(
        hashtag: String,
        onSuccess: (sizeList: Int) -> Unit,
        onEmpty: (Boolean) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> =
        flow<List<Ringtone>> {
            // The reported count is split: 12 goes to onSuccess(12), while 0 or a negative count
            // calls onEmpty(true) and skips onSuccess. onHasNext is given an empty lambda, so
            // paging signals are dropped on this path.
            fetchRingtoneOfCollection(
                this@CategoryDetailRepository, hashtag,
                onCount = { if (it > 0) onSuccess(it) else onEmpty(true) },
                onHasNext = {},
                onError = { onError(it) },
            )
        }
            .flowOn(Dispatchers.IO)

    /**
     * Search with optional category and page, delegated to searchFetchCollector. The builder emits
     * MutableList, which fits the Flow<List<Ringtone>> return type because Flow is covariant.
     */
    @WorkerThread
    suspend fun searchRingtones(
        keyword: String,
        cateId: String,
        page: Int,
        onSuccess: (sizeList: Int) -> Unit,
        onArtistSuccess: (List<Artist>) -> Unit,
        loadMore: (Boolean) -> Unit,
        onEmpty: (Boolean) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow<MutableList<Ringtone>> {
        // Callbacks are passed under new names: onArtistSuccess as onArtists, onSuccess as
        // onCount, loadMore as onHasNext and onEmpty as onLoadingDone.
        searchFetchCollector(
            keyword, cateId, page, this@CategoryDetailRepository,
            onArtists = onArtistSuccess, onCount = onSuccess, onHasNext = loadMore,
            onLoadingDone = onEmpty, onError = onError,
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Fetch the top downloaded ringtones, from the store's cache when it holds them,
     * otherwise from the API server.
     */
    @WorkerThread
    suspend fun fetchTopDown(
        onSuccess: (sizeList: Int) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {

        // A non-empty snapshot of the top-downloads cache is emitted as is and the network is
        // skipped.
        val current = ringtoneStore.topDownFlow.value
        if (current.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore getListTopDown from cache")
            emit(current)
            onSuccess.invoke(current.size)
            return@flow
        }

        var listRingtone: List<Ringtone> = emptyList()
        // Failures report onSuccess(0) along with the emitted empty list, so a size of 0 can mean
        // either an empty chart or a failed request.
        apiClient.fetchTopDown(ServerUrls.getInstance().topDownUrl.toString())
            .suspendOnSuccess {
                // A null body on success emits nothing and calls neither callback.
                data?.let {
                    listRingtone = it.data
                    emit(listRingtone)
                    onSuccess.invoke(it.data.size)
                }
            }
            .suspendOnError {
                emit(ArrayList())
                onSuccess.invoke(0)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
            }
            .suspendOnException {
                // An exception emits the empty list and calls onSuccess(0), then passes the
                // throwable's message to onError.
                emit(ArrayList())
                onSuccess.invoke(0)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                onError.invoke(this.message)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message}"
                )
            }

    }
        .flowOn(Dispatchers.IO)

    /**
     * Mirrors fetchTopDown for the newest ringtones, reading topNewFlow and topNewUrl, with the
     * same cache, null-body, error and exception outcomes.
     */
    @WorkerThread
    suspend fun fetchTopNew(
        onSuccess: (sizeList: Int) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        // Only an empty cached list falls through to the request below; stale but non-empty data
        // is still served.
        val current = ringtoneStore.topNewFlow.value
        if (current.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore getListTopNew from cache")
            emit(current)
            onSuccess.invoke(current.size)
            return@flow
        }

        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchTopNew(ServerUrls.getInstance().topNewUrl.toString())
            .suspendOnSuccess {
                data?.let {
                    listRingtone = it.data
                    emit(listRingtone)
                    onSuccess.invoke(it.data.size)
                }
            }
            .suspendOnError {
                emit(ArrayList())
                onSuccess.invoke(0)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
            }
            .suspendOnException {
                // As in fetchTopDown, an exception produces both onSuccess(0) and onError for one
                // collection.
                emit(ArrayList())
                onSuccess.invoke(0)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                onError.invoke(this.message)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message}"
                )
            }

    }
        .flowOn(Dispatchers.IO)

    /**
     * Mirrors fetchTopNew for trending ringtones via topTrendFlow and trendsUrl, but onSuccess
     * carries no size, so collectors must count the emitted list themselves.
     */
    @WorkerThread
    suspend fun fetchTrendingRingtone(
        onSuccess: () -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        // A cache hit calls onSuccess with no network request, just as a successful fetch does.
        val current = ringtoneStore.topTrendFlow.value
        if (current.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore getListTopTrend from cache")
            emit(current)
            onSuccess.invoke()
            return@flow
        }

        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchTrendingRingtone(ServerUrls.getInstance().trendsUrl.toString())
            .suspendOnSuccess {
                data?.let {
                    listRingtone = it.data
                    emit(listRingtone as MutableList<Ringtone>)
                    onSuccess.invoke()
                }
            }
            .suspendOnError {
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
            }
            .suspendOnException {
                // An exception emits an empty list, then calls onSuccess, then onError with the
                // throwable's message.
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                onError.invoke(this.message)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message}"
                )
            }

    }
        .flowOn(Dispatchers.IO)

    companion object {
    }
}
