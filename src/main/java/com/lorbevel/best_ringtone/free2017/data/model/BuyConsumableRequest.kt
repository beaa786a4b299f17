package com.lorbevel.best_ringtone.free2017.data.model

import com.squareup.moshi.Json

/** Tells the server which ringtones (comma-separated ids) the user bought, and who bought them. */
data class BuyConsumableRequest(
    @Json(name = "messageId") val messageId: String,
    @Json(name = "email") val email: String?
)
