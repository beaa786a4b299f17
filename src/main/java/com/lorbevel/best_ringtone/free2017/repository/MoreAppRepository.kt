/*
 * Supplies the list of other apps as a Flow: it serves the list held in AppSessionMng when that
 * list is non-empty, and otherwise fetches it through ApiRepository, stores it with updateApps and
 * emits the session's visible list. The work runs on Dispatchers.IO, and callers hear of
 * completion or failure only through the two callbacks.
 */
package com.lorbevel.best_ringtone.free2017.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import app.remote.ApiRepository
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.AppResponse
import com.skydoves.sandwich.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MoreAppRepository(val apiClient: ApiRepository) {
    /**
     * The block runs only once this LiveData has an active observer. It passes no-op callbacks, so
     * completion and errors are not reported through this path.
     */
    private var appsLiveData: LiveData<List<AppResponse.App>?> = liveData(Dispatchers.IO) {
        emitSource(fetchMoreApp({}, {}).asLiveData())
    }

    @WorkerThread
    suspend fun fetchMoreApp(
        onComplete: () -> Unit, onError: (String) -> Unit
    ): Flow<List<AppResponse.App>?> = flow {
        // Serve the cached list when there is one
        val data = AppSessionMng.instance.visibleApps
        if (data?.isNotEmpty() == true) {
            emit(data)
            onComplete()
            return@flow
        }
        when (val response = apiClient.fetchMoreAppInfo()) {
            is ApiResponse.Success -> {
                val body = response.data
                body?.let {
                    val apps = it.data
                    // When the list is empty, nothing is stored or emitted, so the flow ends with
                    // no value while onComplete still runs.
                    if (apps.isNotEmpty()) {
                        AppSessionMng.instance.updateApps(apps)
                        emit(AppSessionMng.instance.visibleApps)
                    }
                    onComplete()
                }
            }

            is ApiResponse.Failure.Error -> {}
            is ApiResponse.Failure.Exception -> {
                onError(response.message.orEmpty())
            }
        }
    }.flowOn(Dispatchers.IO)
}
