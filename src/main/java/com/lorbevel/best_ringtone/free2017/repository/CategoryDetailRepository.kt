package com.lorbevel.best_ringtone.free2017.repository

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
 * Serves ringtone lists for the category and detail screens. Each flow is cold, so its body runs
 * again on every collect, and the callbacks fire on Dispatchers.IO because of flowOn or
 * withContext. Callers must switch threads before touching UI.
 */
class CategoryDetailRepository(
    var apiClient: ApiRepository,
    val preferencesNew: RingtonePreferences,
    val ringtoneStore: RingtoneStoreUseCase,
    val ringtoneUseCase: RingtoneApi,
) {
    @WorkerThread
    suspend fun fetchListBestAlarm(
        onSuccess: (sizeList: Int) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {

        // A non-empty store value is served as-is and skips the network. An empty list counts as
        // "not cached", so an empty server result is fetched again on every collect.
        val currentWorldCupList = ringtoneStore.alarmRingtonesFlow.value
        if (currentWorldCupList.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore fetchListBestAlarm from cache")
            emit(currentWorldCupList)
            onSuccess.invoke(currentWorldCupList.size)
            return@flow
        }


        val listBestAlarm = ringtoneUseCase.fetchWorldCupRingtones()
        // A failed fetch becomes an empty list and onSuccess(0). onError is never called from this
        // flow.
        val list = listBestAlarm.getOrElse { ArrayList() }
        emit(list)
        onSuccess.invoke(list.size)

    }.flowOn(Dispatchers.IO)

    @WorkerThread
    suspend fun fetchNotificationRingtone(
        onSuccess: () -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        var listRingtone: List<Ringtone> = emptyList()
        // Failures still emit an empty list so that collectors always receive a value.
        apiClient.fetchNotificationRingtones(ServerUrls.instance.notificationSoundsUrl.toString())
            .suspendOnSuccess {
                // If the body is null, nothing is emitted and no callback fires, so the collector
                // completes with no value.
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
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                // An exception triggers both callbacks, onSuccess first and then onError. An HTTP
                // error response above triggers only onSuccess.
                onError.invoke(this.message)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message}"
                )
            }
    }
        .flowOn(Dispatchers.IO)

    @WorkerThread
    suspend fun fetchRequestList(
        onSuccess: () -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        // When server 2 is inactive, this emits an empty list and reports success without any
        // network call.
        if (!preferencesNew.isActiveServer2) {
            emit(ArrayList())
            onSuccess.invoke()
            return@flow
        }
        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchRequestList(ServerUrls.instance.requestUpdateUrl.toString())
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

    suspend fun fetchRingByCateAlarm(
        hashtag: String,
        page: Int,
        onSuccess: (
            listSound: List<Ringtone>,
            loadMore: Boolean,
        ) -> Unit,
        onError: (message: String?) -> Unit,
    ): Result<ApiResponse<CategoryJson>> {
        // Callbacks run inside this IO context before the Result is returned. The caller gets the
        // outcome twice: once through the callback, once in the Result.
        return withContext(Dispatchers.IO) {
            // step 1
            val response: ApiResponse<CategoryJson> =
                apiClient.fetchRingtonesByCategory(
                    "${ServerUrls.instance.hashtagUrl}?name=$hashtag&limit=24&page=$page"
                )

            // step 2
            when (response) {
                is ApiResponse.Success -> {
                    val body = response.data
                    if (body != null) {
                        // A non-empty next_page means another page exists. For example, page 1
                        // with next_page "2" gives loadMore true, and an empty next_page gives
                        // false.
                        val loadMore = body.next_page.isNotEmpty()
                        onSuccess.invoke(body.data, loadMore)


                        Result.success(response)
                    } else {
                        // A success with a null body is treated as a failure for both the callback
                        // and the Result.
                        onError.invoke("Empty response")
                        Result.failure(Throwable("Empty response"))
                    }
                }

                is ApiResponse.Failure -> {
                    val errorMsg = response.message()
                    onError.invoke(errorMsg)

                    Result.failure(Throwable(errorMsg))
                }

                else -> {
                    onError.invoke("Unknown error")

                    Result.failure(Throwable("Unknown error"))
                }
            }
        }
    }

    suspend fun fetchRingByCateId(
        id: String,
        page: Int,
        onSuccess: (
            listSound: List<Ringtone>,
            loadMore: Boolean,
        ) -> Unit,
        onError: (message: String?) -> Unit,
    ): Result<ApiResponse<CategoryJson>> {
        // Pages are fixed at 24 items. The page index is passed through unchanged.
        return withContext(Dispatchers.IO) {
            // step 1
            val response: ApiResponse<CategoryJson> =
                apiClient.fetchRingtoneById("${ServerUrls.instance.getSoundByCategoryById()}?id=$id&limit=24&page=$page")

            // step 2
            when (response) {
                is ApiResponse.Success -> {
                    val body = response.data
                    if (body != null) {
                        // A non-empty next_page enables loading more, and an empty next_page ends
                        // paging.
                        val loadMore = body.next_page.isNotEmpty()
                        onSuccess.invoke(body.data, loadMore)


                        Result.success(response)
                    } else {
                        // A success with a null body is reported as an error in both the callback
                        // and the Result.
                        onError.invoke("Empty response")
                        Result.failure(Throwable("Empty response"))
                    }
                }

                is ApiResponse.Failure -> {
                    val errorMsg = response.message()
                    onError.invoke(errorMsg)

                    Result.failure(Throwable(errorMsg))
                }

                else -> {
                    onError.invoke("Unknown error")

                    Result.failure(Throwable("Unknown error"))
                }
            }
        }
    }


    @WorkerThread
    suspend fun fetchRingByHashtag(
        hashtag: String,
        onSuccess: (sizeList: Int) -> Unit,
        onEmpty: (Boolean) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> =
        flow<List<Ringtone>> {
            // This flow never emits. Results reach the caller only through the callbacks, so
            // collecting it just starts the request.
            val result = apiClient.fetchCollectionRingtones(hashtag)
            // Only a failure whose exception carries a message is routed to onError. A failure
            // with a null message falls through to getOrThrow and is rethrown to the collector.
            if (result.exceptionOrNull()?.message != null) {
                onError.invoke(result.exceptionOrNull()?.message)
            } else {
                val res = result.getOrThrow()
                val list = res.data
                if (list.isEmpty()) {
                    onEmpty.invoke(true)
                } else {
                    onSuccess.invoke(res.n_hits)
                }
            }
        }
            .flowOn(Dispatchers.IO)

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
    ): Flow<List<Ringtone>> = flow<List<Ringtone>> {
        val result = apiClient.fetchCollectionRingtone(
            keyword, cateId, page
        )
        // A failure whose exception has a null message passes this check. getOrNull then yields
        // null, both lists default to empty, and onEmpty fires.
        if (result.exceptionOrNull()?.message != null) {
            onError.invoke(result.exceptionOrNull()?.message)
        } else {
            val res = result.getOrNull()

            val list = res?.list ?: ArrayList()
            val artistList = res?.hits ?: ArrayList()
            // The result counts as empty only when there are neither ringtones nor artists, so an
            // artist-only hit still reports success.
            if (list.isEmpty() && artistList.isEmpty()) {
                onEmpty.invoke(true)
            } else {
                // This branch is reached only when at least one list came from res, so res is
                // non-null here.
                loadMore.invoke(res?.loadMore!!)
                onSuccess.invoke(res?.nHits!!)
                onArtistSuccess.invoke(artistList)
            }
        }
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

        // A non-empty store value short-circuits the request. An empty one always refetches.
        val current = ringtoneStore.topDownFlow.value
        if (current.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore getListTopDown from cache")
            emit(current)
            onSuccess.invoke(current.size)
            return@flow
        }

        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchTopDownRingtones(ServerUrls.instance.topDownUrl.toString())
            .suspendOnSuccess {
                data?.let {
                    listRingtone = it.data
                    emit(listRingtone)
                    onSuccess.invoke(it.data.size)
                }
            }
            .suspendOnError {
                emit(ArrayList())
                // Failure is reported as success with size 0. Callers distinguish it only by the
                // count, or by onError in the exception case.
                onSuccess.invoke(0)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
            }
            .suspendOnException {
                emit(ArrayList())
                onSuccess.invoke(0)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                // Exceptions call onSuccess(0) and then onError, so both callbacks run for one
                // failure.
                onError.invoke(this.message)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message}"
                )
            }

    }
        .flowOn(Dispatchers.IO)

    @WorkerThread
    suspend fun fetchTopNew(
        onSuccess: (sizeList: Int) -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        // A non-empty store value short-circuits the request. An empty one always refetches.
        val current = ringtoneStore.topNewFlow.value
        if (current.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore getListTopNew from cache")
            emit(current)
            onSuccess.invoke(current.size)
            return@flow
        }

        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchTopNewRingtones(ServerUrls.instance.topNewUrl.toString())
            .suspendOnSuccess {
                data?.let {
                    listRingtone = it.data
                    emit(listRingtone)
                    onSuccess.invoke(it.data.size)
                }
            }
            .suspendOnError {
                emit(ArrayList())
                // Failure is reported as success with size 0. Only the exception path also calls
                // onError.
                onSuccess.invoke(0)
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
            }
            .suspendOnException {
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

    @WorkerThread
    suspend fun fetchTrendingRingtone(
        onSuccess: () -> Unit,
        onError: (message: String?) -> Unit
    ): Flow<List<Ringtone>> = flow {
        // A non-empty store value short-circuits the request and reports success with no size.
        val current = ringtoneStore.topTrendFlow.value
        if (current.isNotEmpty()) {
            AppLogger.logInfo("RingtoneStore getListTopTrend from cache")
            emit(current)
            onSuccess.invoke()
            return@flow
        }

        var listRingtone: List<Ringtone> = emptyList()
        apiClient.fetchTrendingRingtones(ServerUrls.instance.trendsUrl.toString())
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
                emit(ArrayList())
                onSuccess.invoke()
                AppLogger.logDebugWithTag(
                    "CategoryDetailRepository",
                    ">>>>>>>>>>>>onException:${this.message()}"
                )
                // Exceptions call onSuccess and then onError. HTTP error responses above call only
                // onSuccess.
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
