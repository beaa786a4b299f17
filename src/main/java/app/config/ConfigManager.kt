package app.config

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.skydoves.sandwich.message
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import com.tp.tracking.event.ConfigFrom
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.tasks.await
import logger.AppLogger

class ConfigManager (
    private val context: Context,
    urlConfigHosting : String,
    versionOfMobile : Int,
    defaultConfigId : Int,
    modelMobile: String,
    timeoutGetConfig: Long,
    urlConfigS3: String,
    isTestApp: Boolean
        ){

    private suspend fun remoteConfigFetch(key: String) {
        //getConfigFirebaseRemote
        AppLogger.d(TAG, "1 ----> Start GetConfigFromFBRemote")
        // Taken once before the fetch, so the tracked duration includes up to the 20 s timeout.
        val startTime = System.currentTimeMillis()

        // Only a thrown exception reaches onFailure, which records a REMOTE failure and moves on
        // to the hosting source.
        runCatching {
            // On timeout this returns null instead of throwing, so a slow fetch still reaches
            // onSuccess with it == null and reads the values already active for key.
            withTimeoutOrNull(20000.milliseconds) {
                FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            }
        }.onSuccess {
            AppLogger.d(TAG, "1 ----> Running GetConfigFromFBRemote, activated: $it")

            val config = FirebaseRemoteConfig.getInstance().getString(key)
            invokeHandleConfigResult(config, startTime)
        }.onFailure {
            it.printStackTrace()
            AppLogger.d(TAG, "1 ----> Error during getConfigFirebaseRemote: Unit")
            trackConfigResult(
                false,
                ConfigFrom.REMOTE,
                startTime
            )
            invokeGetConfigFromFirebaseHosting()
        }
    }

    /**
     * Second source in the chain. A null body, an invalid config, an error response or an
     * exception all fall through to S3. Only one of the three handlers below matches a given
     * response.
     */
    private suspend fun hostingConfigFetch(startTime: Long) {
        //getConfigFromFirebaseHosting
        val response = apiClient.getConfigStringSuspend(urlConfigHosting)
        response.suspendOnSuccess {
            AppLogger.d(TAG, "2 ---->  End getConfigFromFirebaseHosting")
            data?.let { config ->
                if (invokeIsValidConfig(config)) {
                    // The config is applied before the callback runs.
                    invokeApplyConfigResponse(config)
                    // Only the callback is switched to the main thread. Checking and applying stay
                    // on the caller's dispatcher.
                    withContext(Dispatchers.Main){
                        finishGetConfigCallback?.invoke(config)
                    }
                    trackConfigResult(
                        true,
                        ConfigFrom.HOSTING,
                        startTime
                    )
                } else {
                    invokeGetConfigFromS3Amazon()
                    trackConfigResult(
                        false,
                        ConfigFrom.HOSTING,
                        startTime
                    )
                }
            } ?: run {
                invokeGetConfigFromS3Amazon()
                trackConfigResult(
                    false,
                    ConfigFrom.HOSTING,
                    startTime
                )
            }
        }
        response.suspendOnError {
            AppLogger.d(
                TAG,
                "2 ----> suspendOnError getConfigFromFirebaseHosting: ${this.message()}"
            )
            invokeGetConfigFromS3Amazon()
            trackConfigResult(
                false,
                ConfigFrom.HOSTING,
                startTime
            )
        }
        response.suspendOnException {
            AppLogger.d(
                TAG,
                "2 ----> suspendOnException getConfigFromFirebaseHosting: ${this.message()}"
            )
            invokeGetConfigFromS3Amazon()
            trackConfigResult(
                false,
                ConfigFrom.HOSTING,
                startTime
            )
        }
    }

    /**
     * Last source in the chain. Any failure here loops back to Firebase Remote Config through
     * retryGetConfigFirebaseRemote.
     */
    private suspend fun s3ConfigFetch(startTime: Long) {
        //getConfigFromS3Amazon
        val response = apiClient.getConfigStringSuspend(urlConfigS3)
        response.suspendOnSuccess {
            data?.let { config ->
                AppLogger.d(TAG, "3 ---->  End getConfigFromS3Amazon")
                if (invokeIsValidConfig(config)) {
                    invokeApplyConfigResponse(config)
                    withContext(Dispatchers.Main){
                        finishGetConfigCallback?.invoke(config)
                    }
                    trackConfigResult(
                        true,
                        ConfigFrom.AMAZON,
                        startTime
                    )
                } else {
                    // The next step starts before this failure is tracked, the reverse of the
                    // success order.
                    retryGetConfigFirebaseRemote()
                    trackConfigResult(
                        false,
                        ConfigFrom.AMAZON,
                        startTime
                    )
                }
            } ?: run {
                retryGetConfigFirebaseRemote()
                trackConfigResult(
                    false,
                    ConfigFrom.AMAZON,
                    startTime
                )
            }
        }
        response.suspendOnError {
            // 3.atAmazon -> call [retryGetConfigFirebaseRemote()]
            AppLogger.d(TAG, "3 ----> suspendOnError getConfigFromS3Amazon")
            retryGetConfigFirebaseRemote()
            trackConfigResult(
                false,
                ConfigFrom.AMAZON,
                startTime
            )
        }
        response.suspendOnException {
            // 3.atAmazon -> call [retryGetConfigFirebaseRemote()]
            AppLogger.d(TAG, "3 ----> suspendOnException getConfigFromS3Amazon")
            retryGetConfigFirebaseRemote()
            trackConfigResult(
                false,
                ConfigFrom.AMAZON,
                startTime
            )
        }
    }
}
