/*
 * Fetches the category list from the API as a cold Flow that emits at most one list and runs on
 * the IO dispatcher. Results and failures also reach the caller through the onComplete and onError
 * callbacks passed to fetchCategory.
 */
package com.lorbevel.best_ringtone.free2017.repository

import androidx.annotation.WorkerThread
import app.remote.ApiRepository
import com.lorbevel.best_ringtone.free2017.data.model.ObjectCateJson
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.message
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.suspendOnSuccess
import com.skydoves.whatif.whatIfNotNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

public class CategoryRepository(private val apiClient: ApiRepository) {
    private val tag: String = "CategoryRepository"

    @WorkerThread
    public suspend fun fetchCategory(
        onComplete: () -> Unit,
        onError: (errorMessage: String?) -> Unit
    )
            : Flow<MutableList<ObjectCateJson.Category>> {

        // The flow is cold, so the request is sent only when a collector starts, and again for
        // each new collector.
        return flow {

            val response = apiClient.fetchCategory()

            response.suspendOnSuccess {

                // If the success body is null, nothing is emitted and neither callback runs.
                data.whatIfNotNull { objectCateJson ->
                    if (objectCateJson.data.isEmpty()) {
                        onError("Empty")
                    } else {
                        emit(objectCateJson.data.toMutableList())
                        // onComplete is called only after the non-empty list is emitted, and it
                        // runs on the IO dispatcher set by flowOn.
                        onComplete()
                    }
                }
            }.onError {
                onError(message())
                AppLogger.logDebugWithTag(tag, ">>>>>>>>>>>>onException:${message()}")
            }.onException {
                // Exceptions thrown during the request reach onError with their message, and the
                // flow ends without emitting.
                onError(message())
                AppLogger.logDebugWithTag(tag, ">>>>>>>>>>>>onException:${message()}")
            }.onError {
                AppLogger.logDebugWithTag(tag, ">>>>>>>>>>>>onException:${message()}")
            }
        }.flowOn(Dispatchers.IO)
    }
}
