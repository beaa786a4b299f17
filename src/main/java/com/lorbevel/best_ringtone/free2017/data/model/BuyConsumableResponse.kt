package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** The server's answer to a purchase: statusCode 200 means verified. */
data class BuyConsumableResponse(
    @Json(name = "statusCode") val statusCode: Int? = null,
    @Json(name = "message") val message: String = ""
)
