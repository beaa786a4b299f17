package app.billing.model

import com.google.gson.annotations.SerializedName

/** The IAP server's answer to getsubcription: every subscription it knows for the user. */
data class SubscriptionResponse(
    @SerializedName("message")
    var message: String?,
    @SerializedName("status")
    var status: Int,
    @SerializedName("data")
    var data: List<SubscriptionModel>?
)
