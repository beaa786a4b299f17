package app.config

import app.configinfo.ConfigInfoHolder
import app.logging.AppLogger
import com.google.gson.Gson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tp.config.model.BaseCommonInfo
import com.tp.config.model.JsonSetting
import com.tp.tracking.event.ConfigFrom
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigManager {

    companion object {
        const val TAG = "ConfigManager"
    }

    /**
     * Passed with the standard handler key into every IO context here, so uncaught coroutine
     * errors in those blocks are only logged.
     */
    private val configExceptionHandler = ConfigExceptionHandler(CoroutineExceptionHandler)

    private suspend fun handleConfigFromFile(currentConfig: String, startTime: Long) = withContext(
        Dispatchers.IO + configExceptionHandler
    ) {
        // An empty config, or country code "SG", takes the default-object path even when file
        // content exists.
        if (currentConfig.isNotEmpty() && getCountryCode() != "SG") {
            invokeApplyConfigResponse(currentConfig)
            finishGetConfigCallback?.invoke(currentConfig)
            AppLogger.d(TAG, "6 ---->  Save config FromFile")
            trackConfigResult(true, ConfigFrom.FILE, startTime)
        } else {
            // If building the default fails, the error is logged and the finish callback is not
            // invoked.
            runCatching {
                // Falls back to the stored common info, or a fresh instance when none exists
                ConfigInfoHolder<BaseCommonInfo>().apply {
                    commonInfo = commonInfo ?: getClazz().newInstance()
                }.let { Gson().toJson(it) }.run {
                    invokeApplyConfigResponse(this)
                    finishGetConfigCallback?.invoke(this)
                    trackConfigResult(true, ConfigFrom.DEFAULT, startTime)
                    AppLogger.d(TAG, "6 ---->  Save config From init object and security token")
                }
            }.onFailure {
                AppLogger.e(TAG, it)
            }
        }
    }

    private suspend fun handleConfigRemoteRetry(config: String, startTime: Long) =
        withContext(Dispatchers.IO + configExceptionHandler) {
            // An empty JSON object counts as no config and reloads from the string source.
            if (config == "{}") {
                getConfigFromString()
            }
            else if (invokeIsValidConfig(config)) {
                invokeApplyConfigResponse(config)
                finishGetConfigCallback?.invoke(config)
            }
            else if (config.isNotEmpty() && getCountryCode() != "SG") {
                invokeApplyConfigResponse(config)
                trackConfigResult(true, ConfigFrom.DEFAULT, startTime)
                finishGetConfigCallback?.invoke(config)
            }
            else {
                getConfigFromString()
            }
        }

    private suspend fun initCallbackCoroutine() = withContext(Dispatchers.IO + configExceptionHandler) {
        finishGetCountryCallback?.invoke()
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so it takes that slot in any context it
     * joins. It logs only the message, at debug level.
     */
    class ConfigExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            AppLogger.d(TAG, "Unhandled Coroutine Error: ${throwable.message}")
        }
    }

    private suspend fun parseJsonSettingSafe(config: String): Result<JsonSetting> =
        withContext(Dispatchers.IO) {
            val jsonString = config.trim()
            // Blank input fails early with IllegalArgumentException, before Moshi runs.
            if (jsonString.isEmpty()) {
                return@withContext Result.failure(IllegalArgumentException("JSON empty"))
            }
            try {
                val setting = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(JsonSetting::class.java)
                    .fromJson(jsonString) ?: throw JsonDataException("Json parse error: null JsonSetting")
                Result.success(setting)
            } catch (exception: Exception) {
                // JsonDataException and IOException pass through unchanged. Any other exception is
                // wrapped in a RuntimeException.
                val error = if (exception !is JsonDataException && exception !is IOException) {
                    RuntimeException("Error parsing JSON", exception)
                } else {
                    exception
                }
                Result.failure(error)
            }
        }
}
