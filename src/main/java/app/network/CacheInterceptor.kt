/*
 * Intercepts each OkHttp call to point it at the current server host and attach identifying
 * headers. For Retrofit methods annotated with InjectedMethod, while the isActiveServer preference
 * is on, it answers from an encrypted local cache keyed by a hash of the request path. On a cache
 * miss the call goes to the network, and a non-2xx reply is retried once against a fallback URL.
 * Gzip bodies are unzipped and, when a cache key exists and the JSON passes hasValidData, stored
 * for a day. If anything throws, the bare fallback URL is tried, and failing that a synthetic 999
 * response carries the error.
 */
package app.network

import analytics.events.AnalyticsTracker
import android.os.Build
import android.text.TextUtils
import app.alarm.CacheDao
import app.config.StorageConfig
import app.crc.CrcHelper
import app.url.ServerUrls
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.CacheModel
import com.lorbevel.best_ringtone.free2017.di.InjectedMethod
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.AppUtils
import com.lorbevel.best_ringtone.free2017.utils.CacheStringUtils
import com.lorbevel.best_ringtone.free2017.utils.extensions.sha1Keyed
import com.google.gson.JsonParser
import com.tp.tracking.event.StatusType
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.internal.http2.ConnectionShutdownException
import okio.GzipSource
import okio.buffer
import retrofit2.Invocation
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import java.util.regex.Pattern

/**
 * Rewrites the host and adds headers. Serves cached JSON for calls marked with InjectedMethod
 * while isActiveServer is on. Retries once through a fallback URL, unzips and caches gzip bodies,
 * and returns code 999 if everything fails.
 */
class CacheInterceptor(private val cacheDao: CacheDao) : Interceptor {

    private val logTag = "GzipInterceptor"

    /**
     * For mp3 URLs, the greedy regex replaces everything from the first http through the last
     * /ringstorage/ with the resolved host, so that host string must supply the path itself. An
     * empty resolution leaves the URL unchanged. A /rest/ URL that is not already on baseUrl and
     * lacks getoriginstorage is treated the same way with baseUrl. Anything else passes through
     * unchanged.
     */
    private fun rewriteHost(url: String): String {
        val correctUrl: String
        if (url.contains("mp3")) {
            val hostUrl = ServerUrls.getInstance().resolveUrl(url)
            correctUrl = if (TextUtils.isEmpty(hostUrl)) url else url.replace("(http.*)/ringstorage/".toRegex(), hostUrl!!)
        } else if (!url.contains(ServerUrls.getInstance().baseUrl) && !url.contains("getoriginstorage") && url.contains("/rest/")) {
            val serverUrl = ServerUrls.getInstance().baseUrl
            correctUrl = if (serverUrl.isNotBlank()) {
                url.replace("(http.*)/rest/".toRegex(), serverUrl)
            } else {
                url
            }
        } else {
            correctUrl = url
        }
        return correctUrl
    }

    /**
     * header() replaces existing values for each name, unlike the addHeader calls in intercept,
     * which keep values already on the request.
     */
    private fun buildRequest(originalRequest: Request, url: String): Request {
        return originalRequest.newBuilder()
            .url(url)
            .header("User-Agent", AppUtils.userAgent)
            .header("Accept-Encoding", "zip, deflate, sdch, gzip")
            .header("AppID", AppSessionMng.getInstance().apiKey)
            .header("deviceID", CrcHelper.getStringCRC32(Build.MODEL))
            .header("mobileID", MainApp.mobileId)
            .build()
    }

    /**
     * Branch order matters: an mp3 URL takes the first branch even if it also contains /rest/, and
     * minringtone gets no fallback before /rest/ is checked. An empty string means no fallback
     * exists.
     */
    private fun fallbackUrl(url: String): String {
        return when {
            url.contains("mp3") -> {
                val urls = url.replace("/ringtonestorage/", "/ringstorage/")
                val host = StorageConfig.fallbackHost
                urls.replace("(http.*)/ringstorage/".toRegex(), host)
            }
            url.contains("minringtone") -> ""
            url.contains("/rest/") -> {
                val host = StorageConfig.storageBackupHost
                url.replace("(http.*)/rest/".toRegex(), host) + "&error=true" // append: &error=true
            }
            url.contains("api/profiles") -> StorageConfig.fallbackServerUrl + StorageConfig.profilesPath
            else -> ""
        }
    }

    /**
     * The root must be an object, and its status (or statusCode when the status key is absent)
     * must be missing or exactly "200". Its data must be a non-empty array, non-empty object or
     * non-blank primitive. For example, {"status":"200","data":[]} fails and {"data":{"id":1}}
     * passes. A parse error, or asString on a JSON null or non-primitive status, throws and yields
     * false.
     */
    private fun hasValidData(jsonString: String?): Boolean {
        if (jsonString.isNullOrBlank()) return false
        return try {
            val root = JsonParser.parseString(jsonString)
            if (!root.isJsonObject) return false
            val rootObj = root.asJsonObject
            val status = rootObj.get("status")?.asString ?: rootObj.get("statusCode")?.asString
            if (status != null && status != "200") return false
            val data = rootObj.get("data") ?: return false
            when {
                data.isJsonArray -> data.asJsonArray.size() > 0
                data.isJsonObject -> data.asJsonObject.size() > 0
                data.isJsonPrimitive -> data.asString.isNotBlank()
                else -> false
            }
        } catch (_: Exception) {
            false
        }
    }

    private fun isGzipEncoded(response: Response): Boolean {
        // Exact, case-sensitive match; any other encoding is passed on untouched.
        return response.header("Content-Encoding") != null && response.header("Content-Encoding").equals("gzip")
    }

    /**
     * Reads the whole body through GzipSource into memory. It caches only with a non-empty key,
     * code 200 and data that passes hasValidData, so the empty defaults skip caching and host!! is
     * reached only when a key is given.
     */
    private fun cacheAndDecompress(response: Response, key: String? = "", host: String? = ""): Response {
        val body = response.body ?: return response
        val tunnelSource = body.source()
        val wrapper = GzipSource(tunnelSource)
        val bufferedSource = wrapper.buffer()
        val responseString = bufferedSource.readUtf8()
        if (!key.isNullOrEmpty() && response.code == 200 && responseString.isNotEmpty() && hasValidData(responseString)) {
            val time = System.currentTimeMillis()
            // One day later: 24 × 60 × 60 × 1000 = 86,400,000 ms after the store time.
            val expired = time + 24 * 60 * 60 * 1000L
            // All three fields are encrypted with the request host, so reading them back needs the
            // same host. A null result is stored as an empty string.
            val encryptedData = CacheStringUtils.encrypt(responseString, host!!) ?: ""
            val encryptedDate = CacheStringUtils.encrypt(time.toString(), host) ?: ""
            val encryptedExpired = CacheStringUtils.encrypt(expired.toString(), host) ?: ""
            cacheDao.insert(
                CacheModel(
                    key = key,
                    data = encryptedData,
                    date = encryptedDate,
                    expired = encryptedExpired
                )
            )
        }
        val newBody = responseString.toResponseBody(body.contentType())
        // The body is now decoded text with a new length, so the old encoding and length headers
        // would misdescribe it.
        val newHeaders = response.headers.newBuilder()
            .removeAll("Content-Encoding")
            .removeAll("Content-Length")
            .build()
        return response.newBuilder()
            .headers(newHeaders)
            .body(newBody)
            .message(response.message).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originUrl = chain.request().url.toUrl().toString()
        val useCache = MainApp.app().preferencesNew.get().isActiveServer
        var exception: Exception? = null
        var primaryUrl: HttpUrl? = null
        var primaryHost = ""
        var cacheMd5Key = ""
        try {
            val correctUrl = rewriteHost(originUrl)
            AppLogger.logInfoWithTag(
                logTag, ">>>>>>>>>>>>>>>correctUrl =$correctUrl"
            )
            val builder = chain.request().newBuilder().url(correctUrl)
            builder.addHeader("User-Agent", AppUtils.userAgent)
            // Because Accept-Encoding is set explicitly, OkHttp does not unzip responses
            // transparently. That is why gzip bodies go through cacheAndDecompress.
            builder.addHeader("Accept-Encoding", "zip, deflate, sdch, gzip")
            builder.addHeader("AppID", AppSessionMng.getInstance().apiKey)
            builder.addHeader("deviceID", CrcHelper.getStringCRC32(Build.MODEL))
            builder.addHeader("mobileID", MainApp.mobileId)
            val correctRequest = builder.build()

            primaryUrl = correctRequest.url
            primaryHost = primaryUrl.host

            // Retrofit tags the requests it builds with an Invocation; untagged requests never use
            // the cache.
            val method = request.tag(Invocation::class.java)?.method()
            val injectAPI = method?.getAnnotation(InjectedMethod::class.java)

            if (injectAPI != null && useCache) {
                val matchPatturn = primaryUrl.host

                // Captures the text between the host and the first &token. For a path and query of
                // /rest/list?page=1&token=x, group 1 is /rest/list?page=1.
                val pattern = Pattern.compile(".+$matchPatturn(.+?)&token.+")
                val matcher = pattern.matcher(primaryUrl.toString())
                var requestUrl = if (matcher.find()) {
                    matcher.group(1) ?: primaryUrl.toString()
                } else {
                    primaryUrl.toString()
                }
                // The example becomes restlistpage1, which is then hashed with the host into the
                // cache key.
                requestUrl = requestUrl.replace("&mobileid=.+".toRegex(), "")
                    .replace("[+^\\\\\"*&%$#@!~=;:<>/?.()]".toRegex(), "").lowercase(Locale.ENGLISH)
                cacheMd5Key = requestUrl.sha1Keyed(primaryHost)

                val cacheModel = cacheDao.findByKey(cacheMd5Key)

                if (cacheModel != null && cacheModel.data.isNotEmpty()) {
                    val stringExpired = CacheStringUtils.decrypt(cacheModel.expired, primaryHost)
                    // A null decryption counts as expiry 0, so the entry is treated as expired. A
                    // non-numeric value throws and goes to the outer catch.
                    val expired = stringExpired?.toLong() ?: 0
                    val currentTime = System.currentTimeMillis()
                    // One expired hit sweeps the whole table: every entry whose expiry, decrypted
                    // with this host, is before now or decrypts to null is deleted. The call then
                    // goes to the network.
                    if (expired <= currentTime) {
                        val all = cacheDao.getAll()
                        val deletedCaches = all.filter { model ->
                            val stringExpire = CacheStringUtils.decrypt(model.expired, primaryHost)
                            val expireAfter = stringExpire?.toLong() ?: 0
                            expireAfter < currentTime
                        }
                        cacheDao.deleteAll(deletedCaches)
                    } else {
                        val string = CacheStringUtils.decrypt(cacheModel.data, primaryHost)
                        val validData = hasValidData(string)
                        // A fresh, valid entry answers without network access as a synthetic 200
                        // JSON response. Otherwise the entry is deleted and the network is used.
                        if (!string.isNullOrEmpty() && validData) {
                            AppLogger.logInfoWithTag(logTag, "<OkHttp> Load from cache: $correctUrl")
                            return Response.Builder()
                                .code(200)
                                .body(string.toResponseBody("application/json".toMediaTypeOrNull()))
                                .message("Response")
                                .addHeader("Content-Type", "application/json")
                                .request(correctRequest)
                                .protocol(Protocol.HTTP_2)
                                .build()
                        } else {
                            cacheDao.delete(cacheModel)
                        }
                    }
                }
            }

            var start = System.currentTimeMillis()
            var response = chain.proceed(correctRequest)
            var isRetried = false

            // Any non-2xx code allows at most one retry, and only when fallbackUrl is non-empty.
            // Otherwise the failed response is passed on.
            if (!response.isSuccessful) {
                // if get wrong request , retry once again with failback url if it have
                val failbackUrl = fallbackUrl(originUrl)
                AppLogger.logInfo("getFailedDomain $failbackUrl")
                if (failbackUrl.isNotBlank()) {
                    // close old response to release connection and retry new request
                    response.close()
                    start = System.currentTimeMillis()
                    response = chain.proceed(buildRequest(request, failbackUrl))
                    isRetried = true
                }
            } else if (response.code == 203) {
                val app = MainApp.app()
                if (app.getString(R.string.uatversion) == app.getString(R.string._gcm_id)) {
                    // close old response to release connection and retry new request
                    response.close()
                    val newUrl = if (originUrl.contains("mp3")) {
                        rewriteHost(originUrl)
                    } else {
                        rewriteHost(originUrl) + "&gcm_id=" + app.getString(R.string._gcm_id)
                    }
                    AppLogger.logInfoWithTag(logTag, ">>>>>>>>>>>>>>>newUrl =$newUrl")
                    val builder2 = chain.request().newBuilder().url(newUrl)
                    builder2.addHeader("User-Agent", AppUtils.userAgent)
                    builder2.addHeader("Accept-Encoding", "zip, deflate, sdch ,gzip")
                    builder2.addHeader("AppID", AppSessionMng.getInstance().apiKey)
                    builder2.addHeader("deviceID", CrcHelper.getStringCRC32(Build.MODEL))
                    builder2.addHeader("mobileID", MainApp.mobileId)
                    response = chain.proceed(builder2.build())
                    isRetried = true
                }
            }

            // The status argument is OK when a retry happened and NOK otherwise.
            if (AppSessionMng.getInstance().interstitialEnabled) {
                val tracker = MainApp.app().eventTrackingManager.get() as AnalyticsTracker
                tracker.logLoadApi(
                    "ev2_g6_loadapi", primaryUrl, response.isSuccessful, start, if (isRetried) StatusType.OK else StatusType.NOK)
            }
            // cacheMd5Key is empty unless the cache branch ran, so other calls are never stored. A
            // retried reply is stored under the primary key.
            return if (isGzipEncoded(response)) cacheAndDecompress(
                response,
                cacheMd5Key,
                primaryHost
            ) else response
        } catch (e: Exception) {
            // Failures from rewriting, cache decryption, parsing or the network all land here, and
            // the exception is kept for the message.
            exception = e
        }
        // if there are any exception happen, try to fallback url and retry
        try {
            // Sends the original request without the added headers and stores nothing. An empty
            // fallback makes url() throw IllegalArgumentException, which the empty catch swallows,
            // leading to the 999 response.
            val fallbackDomain = fallbackUrl(originUrl)
            AppLogger.logInfo("getFailedDomain $fallbackDomain")
            val response = chain.proceed(chain.request().newBuilder().url(fallbackDomain).build())
            return if (isGzipEncoded(response)) cacheAndDecompress(
                response
            ) else response
        } catch (_: Exception) {
        }
        // if fallback fails too, return a 999 response code
        val errorMessage = when (exception) {
            is SocketTimeoutException -> "Timeout - Please check your internet connection"
            is UnknownHostException -> "Unable to make a connection. Please check your internet"
            is ConnectionShutdownException -> "Connection shutdown. Please check your internet"
            is IOException -> "Server is unreachable, please try again later."
            else -> exception?.message.toString()
        }

        // Timeout, unknown-host and shutdown exceptions are IOException subclasses, so they must
        // be matched before the IOException case. The body wraps the exception's toString in
        // braces, with no media type.
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .code(999)
            .message(errorMessage)
            .body("{${exception.toString()}}".toResponseBody(null)).build()
    }

    companion object
}
