/*
 * Finds the user's country through an IP lookup, then tries config sources in turn until one gives
 * usable JSON: Remote Config, the hosting file, the S3 file, a second Remote Config read, and last
 * a stored or bundled string or a default object. init must run first, because it stores the key,
 * token, stored configs and callbacks that every later step reads. Each network source is checked
 * with Moshi against JsonSetting and then applied with Gson into ConfigInfoHolder. Applying
 * replaces config and pushes its hosts into StorageConfig. Every attempt is reported to the
 * tracker with its source, result and elapsed time.
 */
package app.config

import analytics.events.AnalyticsTracker
import android.content.Context
import app.configinfo.ConfigInfoHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorbevel.best_ringtone.free2017.data.model.IpInformation
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.adapters.ApiResponseCallAdapterFactory
import com.skydoves.sandwich.message
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.tp.config.model.BaseCommonInfo
import com.tp.config.model.JsonSetting
import com.tp.config.network.ApiClientRetrofit
import com.tp.tracking.event.ConfigFrom
import java.io.IOException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Loads the app config ({"commonInfo": {...}}) and the user's country. Sources in order: Firebase
 * Remote Config, the Firebase Hosting file, the S3 file, then the bundled file or the default
 * object. The config applied last is [config]; its hosts go to [StorageConfig].
 */
class ConfigManager<T : BaseCommonInfo>(
    private val context: Context,
    private val tracker: AnalyticsTracker,
    private val clazz: Class<T>,
) {

    /**
     * JvmName gives this property's JVM getter its own name, so it does not clash with the
     * explicit getConfig() below; both would otherwise compile to getConfig. The starting value is
     * a reflective no-argument instance of clazz, so T needs an accessible no-arg constructor.
     */
    @get:JvmName("config")
    var config: T = clazz.newInstance()
        private set

    /**
     * Returns the same object as config, under a second name with its own JVM getter.
     */
    @get:JvmName("commonInfo")
    val commonInfo: T
        get() = config

    /**
     * Seeded from LocaleRegion so it has a value before init's lookup finishes; init writes the
     * looked-up code back there.
     */
    @get:JvmName("countryCode")
    var countryCode: String = LocaleRegion.countryCode
        private set

    // Callers read these both as properties and as get-functions.
    fun getConfig(): T = config

    fun getCommonInfo(): T = config

    fun getCountryCode(): String = countryCode

    /**
     * These fields stay empty until init copies its arguments into them; the URL getters and the
     * fallbacks read them later.
     */
    private var remoteKey = ""
    private var keyValidator = ""
    private var token = ""
    private var appId = ""
    private var fetchJsonLocal = ""
    /**
     * Stored configs keyed by remote key; getConfigFromString prefers the entry for remoteKey over
     * fetchJsonLocal.
     */
    private var lastConfig: Map<String, String> = emptyMap()
    /**
     * Set by init just before the chain starts. The hosting, S3 and file stages measure elapsed
     * time from it, while remoteConfigFetch uses its own local start time.
     */
    private var startTime = 0L
    private var finishGetConfigCallback: ((String) -> Unit)? = null
    private var finishGetCountryCallback: (() -> Unit)? = null
    private var finishGetStorageHostCallback: (() -> Unit)? = null
    private var finishGetCityCallback: ((String) -> Unit)? = null
    private var finishGetRegionCallback: ((String) -> Unit)? = null

    /**
     * A getter, so the URL is rebuilt on each read from the current remoteKey, token and appId and
     * then passed through StorageConfig.pointHost.
     */
    private val urlConfigHosting: String
        get() = StorageConfig.pointHost("https://config-hosting.example/config/$remoteKey.json?token=$token&appid=$appId")

    /**
     * Also depends on countryCode, so it uses the country that init found.
     */
    private val urlConfigS3: String
        get() = StorageConfig.pointHost(StorageConfig.rewriteOriginUrl(countryCode, "https://appconfigs.s3.us-west-2.example/config/$remoteKey.json"))

    /**
     * Built on first use, so the base URL is read from StorageConfig.fallbackServerUrl once and
     * later changes there do not reach this client. The scalars converter comes first so String
     * responses keep the raw body; Moshi handles typed responses such as IpInformation.
     */
    private val apiClient: ApiClientRetrofit by lazy {
        Retrofit.Builder()
            .baseUrl(StorageConfig.fallbackServerUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(ApiResponseCallAdapterFactory.create())
            .build()
            .create(ApiClientRetrofit::class.java)
    }

    /**
     * Finds the country, then loads the config through the chain of sources. The callbacks run
     * when the country is known and when a config has been applied.
     */
    suspend fun init(
        remoteKey: String,
        keyValidator: String,
        app: String,
        appId: String,
        appVersion: String,
        appVersionBuild: Int,
        saveConfigCallback: (String) -> Unit,
        fetchJsonLocal: String,
        lastConfig: Map<String, String>,
        finishGetCountryCallback: () -> Unit,
        finishGetStorageHostCallback: () -> Unit,
        finishGetCityCallback: (String) -> Unit,
        finishGetRegionCallback: (String) -> Unit,
    ) {
        AppLogger.logDebugWithTag(TAG, "init $appId $appVersion ($appVersionBuild)")
        this.remoteKey = remoteKey
        this.keyValidator = keyValidator
        this.token = app
        this.appId = appId
        this.fetchJsonLocal = fetchJsonLocal
        this.lastConfig = lastConfig
        this.finishGetConfigCallback = saveConfigCallback
        this.finishGetCountryCallback = finishGetCountryCallback
        this.finishGetStorageHostCallback = finishGetStorageHostCallback
        this.finishGetCityCallback = finishGetCityCallback
        this.finishGetRegionCallback = finishGetRegionCallback
        // Only a successful response with a non-empty country changes countryCode, uppercased:
        // "sg" becomes "SG". Errors or an empty field keep the seeded value.
        ipInformation()?.country?.takeIf { it.isNotEmpty() }?.let { countryCode = it.uppercase() }
        LocaleRegion.countryCode = countryCode
        // Runs after the country is settled, so the country callback sees the final value.
        initCallbackCoroutine()
        // Set here so the hosting and S3 stages report their time from this point.
        startTime = System.currentTimeMillis()
        remoteConfigFetch(remoteKey)
    }

    /** Reads the user's city and region from the ip-information host. */
    suspend fun loadCityAndRegionUser() {
        // Any non-success response ends the method without calling either callback.
        val info = ipInformation() ?: return
        finishGetCityCallback?.invoke(info.city)
        finishGetRegionCallback?.invoke(info.region)
    }

    /**
     * Only ApiResponse.Success yields data; error and exception responses become null.
     */
    private suspend fun ipInformation(): IpInformation? =
        (apiClient.getIpInformationSuspend(StorageConfig.pointHost("https://ipinfo.io/json")) as? ApiResponse.Success)?.data

    /**
     * Handles the first Remote Config value. A valid config is applied and tracked as a REMOTE
     * success; otherwise the failure is tracked first and the hosting file is tried next.
     */
    private suspend fun invokeHandleConfigResult(config: String, startTime: Long) {
        if (invokeIsValidConfig(config)) {
            invokeApplyConfigResponse(config)
            // The save callback runs on the main dispatcher, after the config and its hosts have
            // been applied.
            withContext(Dispatchers.Main) {
                finishGetConfigCallback?.invoke(config)
            }
            trackConfigResult(true, ConfigFrom.REMOTE, startTime)
        } else {
            trackConfigResult(false, ConfigFrom.REMOTE, startTime)
            invokeGetConfigFromFirebaseHosting()
        }
    }

    /**
     * Both wrappers pass the startTime field set by init, not the local start time of
     * remoteConfigFetch.
     */
    private suspend fun invokeGetConfigFromFirebaseHosting() = hostingConfigFetch(startTime)

    private suspend fun invokeGetConfigFromS3Amazon() = s3ConfigFetch(startTime)

    /** After every source failed: Remote Config once more, then the bundled file or the default. */
    private suspend fun retryGetConfigFirebaseRemote() {
        // A second fetch: any error or 20-second timeout is swallowed, and the value already
        // active for remoteKey is read anyway.
        runCatching {
            withTimeoutOrNull(20000.milliseconds) { FirebaseRemoteConfig.getInstance().fetchAndActivate().await() }
        }
        handleConfigRemoteRetry(FirebaseRemoteConfig.getInstance().getString(remoteKey), startTime)
    }

    /**
     * The stored entry for remoteKey wins. If it is missing or empty, fetchJsonLocal is used, and
     * if that is empty too, handleConfigFromFile falls back to the default object.
     */
    private suspend fun getConfigFromString() =
        handleConfigFromFile(lastConfig[remoteKey].orEmpty().ifEmpty { fetchJsonLocal }, startTime)

    private fun trackConfigResult(isLoadDone: Boolean, from: ConfigFrom, startTime: Long) {
        tracker.logLoadConfig(from, isLoadDone, System.currentTimeMillis() - startTime)
    }

    /** A config is valid when it parses and holds a commonInfo. */
    private suspend fun invokeIsValidConfig(config: String): Boolean =
        parseJsonSettingSafe(config).getOrNull()?.commonInfo != null

    /** Makes the config the one in force and hands its hosts to StorageConfig. */
    private suspend fun invokeApplyConfigResponse(json: String) {
        // Builds ConfigInfoHolder<T> as a runtime type so Gson creates clazz instances for
        // commonInfo.
        val type = TypeToken.getParameterized(ConfigInfoHolder::class.java, clazz).type
        // Any Gson error yields null instead of throwing.
        val holder: ConfigInfoHolder<T>? = runCatching { Gson().fromJson<ConfigInfoHolder<T>>(json, type) }.getOrNull()
        // When the holder or its commonInfo is null, the previous config stays and the lines below
        // push its hosts again.
        config = holder?.commonInfo ?: config
        StorageConfig.primaryHost = config.server
        StorageConfig.storageHostEa = config.server
        StorageConfig.secondaryHost = config.endpointMnt
        StorageConfig.defaultStorageUrl = config.storage
        StorageConfig.fallbackHost = config.serverFailed
        StorageConfig.storageBackupHost = config.urlStorageFailed
        StorageConfig.originStoragePattern = config.originStoragePattern
        // Called after every host field is set, because it works from them.
        StorageConfig.refreshRingStorageUrl()
        withContext(Dispatchers.Main) {
            // Runs on the main dispatcher after StorageConfig is updated, so listeners read the
            // new hosts.
            finishGetStorageHostCallback?.invoke()
        }
    }


    private suspend fun remoteConfigFetch(key: String) {
        //getConfigFirebaseRemote
        AppLogger.logDebugWithTag(TAG, "1 ----> Start GetConfigFromFBRemote")
        val startTime = System.currentTimeMillis()

        // On the 20-second timeout, withTimeoutOrNull returns null, which still counts as success
        // here, so the currently active value is read. Only a thrown error takes the failure path.
        runCatching {
            withTimeoutOrNull(20000.milliseconds) {
                FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
            }
        }.onSuccess {
            AppLogger.logDebugWithTag(TAG, "1 ----> Running GetConfigFromFBRemote, activated: $it")

            // If the key has no value, Remote Config returns an empty string, which then fails
            // validation.
            val config = FirebaseRemoteConfig.getInstance().getString(key)
            invokeHandleConfigResult(config, startTime)
        }.onFailure {
            it.printStackTrace()
            AppLogger.logDebugWithTag(TAG, "1 ----> Error during getConfigFirebaseRemote: Unit")
            trackConfigResult(
                false,
                ConfigFrom.REMOTE,
                startTime
            )
            // After the REMOTE failure is tracked, the chain moves on to the hosting file.
            invokeGetConfigFromFirebaseHosting()
        }
    }

    /**
     * A null response skips straight to S3. Of the three sandwich handlers below, only the one
     * matching the response type runs.
     */
    private suspend fun hostingConfigFetch(startTime: Long) {
        //getConfigFromFirebaseHosting
        val response = apiClient.getConfigStringSuspend(urlConfigHosting) ?: return invokeGetConfigFromS3Amazon()
        response.suspendOnSuccess {
            AppLogger.logDebugWithTag(TAG, "2 ---->  End getConfigFromFirebaseHosting")
            // A null body is treated the same as an invalid config.
            data?.let { config ->
                if (invokeIsValidConfig(config)) {
                    invokeApplyConfigResponse(config)
                    withContext(Dispatchers.Main){
                        finishGetConfigCallback?.invoke(config)
                    }
                    trackConfigResult(
                        true,
                        ConfigFrom.HOSTING,
                        startTime
                    )
                } else {
                    // The whole S3 chain runs before this HOSTING failure is tracked, so the time
                    // reported covers the later sources too.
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
        // Error responses, such as non-2xx statuses, also fall through to S3.
        response.suspendOnError {
            AppLogger.logDebugWithTag(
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
        // Thrown failures, such as network errors, take the same S3 path.
        response.suspendOnException {
            AppLogger.logDebugWithTag(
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

    private suspend fun s3ConfigFetch(startTime: Long) {
        //getConfigFromS3Amazon
        val response = apiClient.getConfigStringSuspend(urlConfigS3) ?: return retryGetConfigFirebaseRemote()
        response.suspendOnSuccess {
            // A null body is treated the same as an invalid config and leads to the retry.
            data?.let { config ->
                AppLogger.logDebugWithTag(TAG, "3 ---->  End getConfigFromS3Amazon")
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
                    // As with hosting, the retry and every fallback after it finish before this
                    // AMAZON failure is tracked.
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
            AppLogger.logDebugWithTag(TAG, "3 ----> suspendOnError getConfigFromS3Amazon")
            retryGetConfigFirebaseRemote()
            trackConfigResult(
                false,
                ConfigFrom.AMAZON,
                startTime
            )
        }
        response.suspendOnException {
            // 3.atAmazon -> call [retryGetConfigFirebaseRemote()]
            AppLogger.logDebugWithTag(TAG, "3 ----> suspendOnException getConfigFromS3Amazon")
            retryGetConfigFirebaseRemote()
            trackConfigResult(
                false,
                ConfigFrom.AMAZON,
                startTime
            )
        }
    }


    companion object {
        const val TAG = "ConfigManager"
    }

    /**
     * The CoroutineExceptionHandler companion key is passed, so this element takes the
     * exception-handler slot of any context it is added to.
     */
    private val configExceptionHandler = ConfigExceptionHandler(CoroutineExceptionHandler)

    private suspend fun handleConfigFromFile(currentConfig: String, startTime: Long) = withContext(
        Dispatchers.IO + configExceptionHandler
    ) {
        // A non-empty string is applied directly, without the Moshi check. When countryCode is
        // "SG", the default object is used even if a string is present.
        if (currentConfig.isNotEmpty() && countryCode != "SG") {
            invokeApplyConfigResponse(currentConfig)
            // Unlike the network paths, this callback runs on the IO dispatcher.
            finishGetConfigCallback?.invoke(currentConfig)
            AppLogger.logDebugWithTag(TAG, "6 ---->  Save config FromFile")
            trackConfigResult(true, ConfigFrom.FILE, startTime)
        } else {
            runCatching {
                // Falls back to the stored common info, or a fresh instance when none exists
                ConfigInfoHolder<BaseCommonInfo>().apply {
                    // When commonInfo is null it gets a new clazz instance. The holder is then
                    // serialized with Gson so it goes through the same apply path as fetched JSON.
                    commonInfo = commonInfo ?: clazz.newInstance()
                }.let { Gson().toJson(it) }.run {
                    invokeApplyConfigResponse(this)
                    finishGetConfigCallback?.invoke(this)
                    trackConfigResult(true, ConfigFrom.DEFAULT, startTime)
                    AppLogger.logDebugWithTag(TAG, "6 ---->  Save config From init object and security token")
                }
            }.onFailure {
                // A failure while building or applying the default is only logged; no callback
                // fires and nothing is tracked.
                AppLogger.logErrorWithTag(TAG, it, it.message)
            }
        }
    }

    private suspend fun handleConfigRemoteRetry(config: String, startTime: Long) =
        withContext(Dispatchers.IO + configExceptionHandler) {
            // An empty object "{}" goes straight to the stored or bundled fallback and is not
            // tracked.
            if (config == "{}") {
                getConfigFromString()
            }
            else if (invokeIsValidConfig(config)) {
                // A valid retry result is applied, but no tracker event is sent on this branch.
                invokeApplyConfigResponse(config)
                finishGetConfigCallback?.invoke(config)
            }
            else if (config.isNotEmpty() && countryCode != "SG") {
                // Only this branch tracks a REMOTE failure first. An empty string, or any value
                // when the country is "SG", reaches the same fallback without tracking.
                trackConfigResult(false, ConfigFrom.REMOTE, startTime)
                getConfigFromString()
            }
            else {
                getConfigFromString()
            }
        }

    private suspend fun initCallbackCoroutine() = withContext(Dispatchers.IO + configExceptionHandler) {
        // The country callback runs on the IO dispatcher.
        finishGetCountryCallback?.invoke()
    }

    class ConfigExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            // Only the message is logged; the stack trace is dropped.
            AppLogger.logDebugWithTag(TAG, "Unhandled Coroutine Error: ${throwable.message}")
        }
    }

    private suspend fun parseJsonSettingSafe(config: String): Result<JsonSetting> =
        withContext(Dispatchers.IO) {
            val jsonString = config.trim()
            // Whitespace-only input also fails here, as "JSON empty".
            if (jsonString.isEmpty()) {
                return@withContext Result.failure(IllegalArgumentException("JSON empty"))
            }
            try {
                // A new Moshi instance is built on every call. A null result becomes a
                // JsonDataException, so the caller always gets a failure rather than a null value.
                val setting = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(JsonSetting::class.java)
                    .fromJson(jsonString) ?: throw JsonDataException("Json parse error: null JsonSetting")
                Result.success(setting)
            } catch (exception: Exception) {
                // JsonDataException and IOException pass through unchanged. Any other exception,
                // such as a reflection error, is wrapped in a RuntimeException("Error parsing
                // JSON") with the original as its cause. The only caller reads the result through
                // getOrNull, so the error kind does not affect it.
                val error = if (exception !is JsonDataException && exception !is IOException) {
                    RuntimeException("Error parsing JSON", exception)
                } else {
                    exception
                }
                Result.failure(error)
            }
        }
}
