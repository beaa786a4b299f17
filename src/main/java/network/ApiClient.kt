package network

import callback.RequestCallback
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Posts a JSON body to a full URL (feedback, requests) off the main thread and hands the response
 * body, or null on failure, to the callback on OkHttp's thread.
 */
object ApiClient {
    private val client by lazy { OkHttpClient() }

    fun post(url: String, json: String, callback: RequestCallback) {
        val request = Request.Builder()
            .url(url)
            .post(json.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = callback.onComplete(null)

            override fun onResponse(call: Call, response: Response) {
                response.use { callback.onComplete(if (it.isSuccessful) it.body?.string() else null) }
            }
        })
    }
}
