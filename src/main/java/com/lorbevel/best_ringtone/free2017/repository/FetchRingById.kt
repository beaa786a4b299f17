/*
 * Fetches one page of ringtones for a category and passes them to onSuccess with the server's
 * hasnext flag; a null or empty body, an error or exception response, or a throw from the API call
 * each end in onError instead.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.onSuccess

suspend fun CategoryDetailRepository.fetchRingByCateId(
    label: String,
    page: Int,
    onSuccess: (List<Ringtone>, Boolean) -> Unit,
    onError: (String) -> Unit,
) = runCatching {
    // Page numbers below 1 are clamped to 1, so page 2 becomes offset 100.
    val pogs = if (page <= 0) 1 else page
    // 100 items per page
    val offset = (pogs - 1) * 100
    apiClient.fetchRingtoneByCategoryId(label, offset.toString())
}.onSuccess {
    it.onSuccess {
        val json = data
        if (json != null && json.data.isNotEmpty()) {
            onSuccess(json.data, json.hasnext)
        } else {
            onError("Empty")
        }
    }.onError {
        onError(message())
        AppLogger.logDebugWithTag("CategoryDetailRepository", ">>>>>>>>>>>>onError:" + message())
    }.onException {
        onError(message())
        AppLogger.logDebugWithTag("CategoryDetailRepository", ">>>>>>>>>>>>onException:" + message())
    }
}.onFailure {
    // The API call threw before any response existed.
    onError("onFailure")
}
