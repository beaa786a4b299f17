/*
 * Gson request body that registers a store purchase with the server. It sends the purchase token,
 * package name and sku with the app and mobile ids, an optional email and a requested credit
 * count.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

data class RegisterSubsRequest (
    @SerializedName("token")
    var token: String,
    @SerializedName("appId")
    var appId: String,
    @SerializedName("mobileId")
    var mobileId: String,
    @SerializedName("purchaseToken")
    var purchaseToken: String,
    @SerializedName("packageName")
    var packageName: String,
    @SerializedName("sku")
    var sku: String,
    @SerializedName("email")
    var email:String?,
    @SerializedName("requestCredits")
    val requestCredits: Int,
)
