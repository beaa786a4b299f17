/*
 * Server reply envelope with the same fields and JSON names as BaseResponse, but with the payload
 * fixed to one UserSubscription.
 */
package app.billing.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose

data class SubscriptionModel(
    @Expose
    @SerializedName("message")
    var message: String,
    @Expose
    @SerializedName("status")
    var status: Int,
    @Expose
    @SerializedName("data")
    var data: UserSubscription,
    @Expose
    @SerializedName("dataError")
    var dataError: JsonObject?
)
