package app.billing.model

import com.google.gson.o_2
import serialization.AliasName
import serialization.Exposed

/**
 * Server reply wrapper; T is chosen by each caller, and dataError may be null.
 */
data class BaseResponse<T>(
    @Exposed
    @AliasName("message")
    var message: String,
    @Exposed
    @AliasName("status")
    var status: Int,
    @Exposed
    @AliasName("data")
    var data: T,
    @Exposed
    @AliasName("dataError")
    var dataError: o_2?
)
