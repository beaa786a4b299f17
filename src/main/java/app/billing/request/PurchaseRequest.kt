package app.billing.request

import com.google.gson.annotations.SerializedName

/** Who asks the IAP server for subscriptions: this app on this device, for one user. */
data class PurchaseRequest(
    @SerializedName("appId")
    val appId: String,
    @SerializedName("vendorId")
    val vendorId: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("deviceToken")
    val deviceToken: String
)
