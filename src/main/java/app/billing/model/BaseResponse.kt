/*
 * Generic Gson envelope for a server reply: a message, a numeric status, a payload of type T and
 * an optional JSON error object.
 */
package app.billing.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class BaseResponse<T>(
    @Expose
    @SerializedName("message")
    var message: String,
    @Expose
    @SerializedName("status")
    var status: Int,
    @Expose
    @SerializedName("data")
    var data: T,
    @Expose
    @SerializedName("dataError")
    var dataError: JsonObject?
)
