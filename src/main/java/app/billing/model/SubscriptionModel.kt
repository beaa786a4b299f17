package app.billing.model

import com.google.gson.o_2
import serialization.AliasName
import serialization.Exposed

/**
 * Same fields as BaseResponse, with data fixed to UserSubscription.
 */
data class SubscriptionModel(
    @Exposed
    @AliasName("message")
    var message: String,
    @Exposed
    @AliasName("status")
    var status: Int,
    @Exposed
    @AliasName("data")
    var data: UserSubscription,
    @Exposed
    @AliasName("dataError")
    var dataError: o_2?
)
