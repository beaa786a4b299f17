/*
 * Body for spending credits, sent by updateGenerationCreditRequest; each field carries matching
 * Moshi and Gson names, so either serializer writes the same keys.
 */
package com.tp.inappbilling.model

import com.google.gson.annotations.SerializedName

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UseCreditRequestRing(
    @Json(name = "appId")
    @SerializedName("appId")
    val appId: String,
    @Json(name = "mobileId")
    @SerializedName("mobileId")
    val mobileId: String,
    @Json(name = "requestCredits")
    @SerializedName("requestCredits")
    val requestCredits: Int,
    @Json(name = "email")
    @SerializedName("email")
    val email: String?
)
