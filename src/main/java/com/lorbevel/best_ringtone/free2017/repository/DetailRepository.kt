/*
 * Loads paged hashtag and ringtone lists from a remote API and answers download and favorite
 * checks from a local DAO. Each fetch method returns a cold flow that runs nothing until
 * collected, then makes one API call on the IO dispatcher. The page number becomes an offset of
 * 100 items per page. A non-empty list is emitted and reported through onSuccess. A failure emits
 * an empty list and reports through onError. Because of flowOn, the callbacks are invoked on IO
 * threads, not the collector's thread.
 */
package com.lorbevel.best_ringtone.free2017.repository

import androidx.annotation.WorkerThread
import app.alarm.RingtoneDao
import app.remote.ApiRepository
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DetailRepository(
  var apiClient: ApiRepository,
    var ringtoneDao: RingtoneDao
) {

  /**
   * Set once from the constructor argument, so later assigning a new apiClient does not change
   * this reference.
   */
  val apiService: ApiRepository = apiClient

  @WorkerThread suspend fun getListHashtagByType(
    type: String,
    page: Int , onSuccess : (Int, Boolean) -> Unit , onError : (String) -> Unit ,
  ) : Flow<List<ObjectHashtagByTypeJson.TopicModel>> {

    return flow {

      var section = page

      // Page zero or a negative page is treated as the first page, so the offset is never
      // negative.
      if (section <= 0) section = 1

      // For example, page 3 gives (3 - 1) * 100 = 200, and page 1 gives 0; the offset is sent as a
      // string.
      val offset = (section -1) * 100
      val apiResponse = apiClient.fetchListHashtagByType(
        type,
        offset.toString()
      )
      when (apiResponse) {
        is ApiResponse.Success -> {
          val result = apiResponse.data
          // When the body is null, the flow completes with no emission and no callback, so the
          // caller hears nothing.
          if (result != null) {
            val list = result.data
            if (list.isEmpty()) {
              // An empty page is reported only through onError, and nothing is emitted, so a
              // collector receives no value for it.
              onError("Empty")
            }
            else{
              emit(list)
              // The item count and the server's hasnext flag let the caller decide whether to
              // request the next page.
              onSuccess(list.size, result.hasnext)
            }
          }
        }

        is ApiResponse.Failure.Error -> {
          // A failure still emits an empty list, so collectors get a value here, unlike the
          // empty-success case.
          emit(ArrayList<ObjectHashtagByTypeJson.TopicModel>())
          onError(apiResponse.message())
          AppLogger.logDebug("RT-2735 >>>>>>>>>>>>onException:" + apiResponse.message())
        }
        is ApiResponse.Failure.Exception -> {
          emit(ArrayList<ObjectHashtagByTypeJson.TopicModel>())
          onError(apiResponse.message())
          AppLogger.logDebug("RT-2735 >>>>>>>>>>>>onException:" + apiResponse.message())
        }
      }
      // An exception is reported once more after the emitting handlers
      if (apiResponse is ApiResponse.Failure.Exception) {
        // As a result, an Exception failure calls onError twice per collection, while an Error
        // failure calls it once.
        onError(apiResponse.message())
        AppLogger.logDebug("RT-2735 >>>>>>>>>>>>onException:" + apiResponse.message())
      }
    }.flowOn(Dispatchers.IO)
  }

  /**
   * Same paging and error flow as the hashtag fetch, except that onSuccess receives only the
   * hasnext flag and not the list size.
   */
  @WorkerThread suspend fun getListRingtoneByType(
    type: String,
    page: Int , onSuccess : (Boolean) -> Unit, onError : (String) -> Unit,
  ) : Flow<List<Ringtone>> {

    return flow {

      var section = page

      if (section <= 0) section = 1

      val offset = (section -1) * 100
     val apiResponse = apiClient.fetchRingtoneByType(
        type,
        offset.toString()
      )
     when (apiResponse) {
        is ApiResponse.Success -> {
          val result = apiResponse.data
          if (result != null) {
            val listRing = result.data
            if (listRing.isEmpty()) {
              onError("Empty")
            }
            else{

              emit(listRing)
              AppLogger.logInfo("RT-2734 getListRingtoneByType size: " + listRing.size)

              // The size is only logged above; callers that need the count must take it from the
              // emitted list.
              onSuccess(result.hasnext)

            }
          }
        }

        is ApiResponse.Failure.Error -> {
          emit(ArrayList<Ringtone>())
          onError(apiResponse.message())
          AppLogger.logDebug("RT-2734 >>>>>>>>>>>>onException:" + apiResponse.message())
        }
        is ApiResponse.Failure.Exception -> {
          emit(ArrayList<Ringtone>())
          onError(apiResponse.message())
          AppLogger.logDebug("RT-2734 >>>>>>>>>>>>onException:" + apiResponse.message())
        }
      }
      // An exception is reported once more after the emitting handlers
      if (apiResponse is ApiResponse.Failure.Exception) {
        onError(apiResponse.message())
        AppLogger.logDebug("RT-2734 >>>>>>>>>>>>onException:" + apiResponse.message())
      }
    }.flowOn(Dispatchers.IO)
  }

  /**
   * Pages ringtones for one hashtag, using the same offset, empty-page and failure handling as the
   * type-based fetches.
   */
  @WorkerThread suspend fun fetchRingtoneByHashtag(
    hashtag: String,
    page: Int , onSuccess : (Int, Boolean) -> Unit, onError : (String) -> Unit,
  ) : Flow<List<Ringtone>> {
    return flow {
      var section = page
      if (section <= 0) section = 1
      val offset = (section -1 ) * 100

      val apiResponse = apiClient.fetchRingtoneByHashtag(
        hashtag, offset.toString(),
      )
      when (apiResponse) {
        is ApiResponse.Success -> {

          val result = apiResponse.data
          if (result != null) {
            if (result.data.isEmpty()) onError("Empty")
            else {
              val list = result.data
              emit(list)
              onSuccess(list.size, result.hasnext)
            }
          }
        }

        is ApiResponse.Failure.Error -> {
          emit(ArrayList<Ringtone>())
          onError(apiResponse.message())
          AppLogger.logDebug("RT-2429 >>>>>>>>>>>>onException:" + apiResponse.message())
        }
              is ApiResponse.Failure.Exception -> {
          emit(ArrayList<Ringtone>())
          onError(apiResponse.message())
          AppLogger.logDebug("RT-2429 >>>>>>>>>>>>onException:" + apiResponse.message())
        }
      }
      // An exception is reported once more after the emitting handlers
      if (apiResponse is ApiResponse.Failure.Exception) {
        onError(apiResponse.message())
        AppLogger.logDebug("RT-2429 >>>>>>>>>>>>onException:" + apiResponse.message())
      }
    }.flowOn(Dispatchers.IO)
  }

    /**
     * Counts as downloaded when the DAO reports at least one offline row for the id; the query
     * runs on the IO dispatcher.
     */
    suspend fun isRingtoneDownloaded(ringtoneId: String) = withContext(Dispatchers.IO){
        ringtoneDao.getOfflineCount(ringtoneId) > 0
    }
    /**
     * Counts as a favorite when the DAO's favorite count for the id is above zero.
     */
    suspend fun isRingtoneFavorite(ringtoneId: String) = withContext(Dispatchers.IO){
     ringtoneDao.getFavoriteCount(ringtoneId) > 0
    }

}
