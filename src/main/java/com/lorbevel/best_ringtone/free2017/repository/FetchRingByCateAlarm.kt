/*
 * Fetches one page of alarm ringtones for a category label and reports only through the callbacks:
 * a non-empty body goes to onSuccess with its hasnext flag, and every other outcome goes to
 * onError.
 */
package com.lorbevel.best_ringtone.free2017.repository

import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.onSuccess

suspend fun CategoryDetailRepository.fetchRingByCateAlarm(
    label: String,
    page: Int,
    onSuccess: (List<Ringtone>, Boolean) -> Unit,
    onError: (String) -> Unit,
) = runCatching {
    // Pages below 1 count as page 1, so page 0 gives offset 0 and page 3 gives offset 200.
    val pogs = if (page <= 0) 1 else page
    // 100 items per page
    val offset = (pogs - 1) * 100
    apiClient.fetchRingtoneByCategoryAlarm(label, offset.toString())
}.onSuccess {
    it.onSuccess {
        val json = data
        // A null body and an empty list both report "Empty".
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
    // Reached when the API call itself throws instead of returning a response.
    onError("onFailure")
}
