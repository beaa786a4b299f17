/*
 * Runs one ringtone search from inside a flow builder and emits at most one list. That list is the
 * results, or an empty list when the result is empty, the API returns an error or the request
 * throws. Artists, result count, whether more pages exist and whether loading is done are passed
 * to the caller through callbacks instead of being emitted.
 */
package com.lorbevel.best_ringtone.free2017.repository

import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Artist
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.CommonUtils
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import com.skydoves.whatif.whatIfNotNull
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<MutableList<Ringtone>>.searchFetchCollector(keyWord: String,
                                                                      categoryId: String,
                                                                      page: Int,
                                                                      repository : CategoryDetailRepository,
                                                                      onArtists: (List<Artist>) -> Unit,
                                                                      onCount:(Int)-> Unit,
                                                                      onHasNext:(Boolean)->Unit,
                                                                      onLoadingDone:(Boolean)->Unit,
                                                                      onError: (errorMessage: String?) -> Unit){
    // Builds the search URL from the encoded keyword, with the category id and page chained on;
    // its toString() is the URL that gets requested.
    val urlSearch = ServerUrls.getInstance().getSearchFactory()
        .createSearchUrl(CommonUtils.encodeUrl(keyWord))
        .withCategoryId(categoryId)
        .withPage(page)

    // Only the exact keyword "callingOT" switches the URL into calling mode.
    if (keyWord == "callingOT") {
        urlSearch.enableCallingMode()
    }
    val response = repository.apiClient.fetchSearch(urlSearch.toString())
    response.suspendOnSuccess {
        data.whatIfNotNull { ringtones ->
            ringtones.artists?.let {
                onArtists(it)
            } ?: onArtists(emptyList())

            // An empty result still emits an empty list and reports count 0, no next page and
            // loading done as true.
            if (ringtones.data.isEmpty()) {
                emit(ArrayList())
                onHasNext(false)
                onCount(0)
                onLoadingDone(true)
            } else {
                // The response status is stored as the limit in the shared session singleton
                // before the results are emitted.
                AppSessionMng.instance.limit = ringtones.status
                val srSearchs: ArrayList<Ringtone> = arrayListOf()
                srSearchs.addAll(ringtones.data)
                emit(srSearchs)
                onCount(ringtones.data.size)
                onHasNext(ringtones.hasnext)
                // For non-empty results, loading done is reported as false. For example, 20
                // ringtones with hasnext true give onCount(20), onHasNext(true) and
                // onLoadingDone(false).
                onLoadingDone(false)
            }
        }
    }.suspendOnError {
        //handle ApiErrorResponse
        emit(ArrayList())
        // On an API error, the caller gets an empty list and count 0, but onHasNext and
        // onLoadingDone are not called.
        onCount(0)
        AppLogger.logDebugWithTag(
            "CategoryDetailRepository",
            ">>>>>>>>>>>>onException:" + message()
        )
    }
        .suspendOnException {
            //handle an exception thrown during the request
            emit(ArrayList())
            onCount(0)
            AppLogger.logDebugWithTag(
                "CategoryDetailRepository",
                ">>>>>>>>>>>>onException:" + message()
            )
        }
        .onException {
            // For exceptions, this block runs after suspendOnException, so the caller receives an
            // empty list, then count 0, then onError with the message.
            onError(message())
            AppLogger.logDebugWithTag(
                "CategoryDetailRepository",
                "Error fetch Search" + message()
            )
        }
}
