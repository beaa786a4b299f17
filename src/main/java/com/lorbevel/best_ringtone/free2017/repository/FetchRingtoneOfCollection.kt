/*
 * Loads the ringtones of a collection by id and emits them as one list into the calling flow,
 * reporting count, paging and errors through callbacks. The URL comes from ServerUrls with the id
 * and is fetched through the repository's apiClient; error and exception responses still emit an
 * empty list.
 */
package com.lorbevel.best_ringtone.free2017.repository

import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.message
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Ringtone>>.fetchRingtoneOfCollection(
    repository: CategoryDetailRepository,
    id: String,
    onCount: (Int) -> Unit,
    onHasNext: (Boolean) -> Unit,
    onError: (String) -> Unit,
) {
    val url = ServerUrls.getInstance().getCollectionUrl().withId(id).toString()
    val response = repository.apiClient.fetchRingOfCol(url)
    response.suspendOnSuccess {
        val json = data
        // A successful response with a null body emits nothing and calls no callback.
        if (json != null) {
            if (json.data.isEmpty()) {
                emit(arrayListOf())
                onCount(0)
                onHasNext(false)
            } else {
                // Only a non-empty result updates the session limit, taken from the body's status.
                AppSessionMng.getInstance().limit = json.status.toInt()
                emit(json.data)
                onCount(json.data.size)
            }
        }
    }.suspendOnError {
        // Error responses emit an empty list and count 0 but call neither onError nor onHasNext;
        // only exception responses reach onError.
        emit(arrayListOf())
        onCount(0)
        AppLogger.logDebugWithTag("CategoryDetailRepository", ">>>>>>>>>>>>onException:" + message())
    }.suspendOnException {
        emit(arrayListOf())
        onCount(0)
        AppLogger.logDebugWithTag("CategoryDetailRepository", ">>>>>>>>>>>>onException:" + message())
        onError(message())
        AppLogger.logDebugWithTag("CategoryDetailRepository", "Error fetch Search" + message())
    }
}
