package app.billing.model

import serialization.AliasName

/**
 * Request body. Only email may be null, and requestCredits cannot be reassigned.
 */
data class RegisterSubsRequest (
    @AliasName("token")
    var token: String,
    @AliasName("appId")
    var appId: String,
    @AliasName("mobileId")
    var mobileId: String,
    @AliasName("purchaseToken")
    var purchaseToken: String,
    @AliasName("packageName")
    var packageName: String,
    @AliasName("sku")
    var sku: String,
    @AliasName("email")
    var email:String?,
    @AliasName("requestCredits")
    val requestCredits: Int,
)
