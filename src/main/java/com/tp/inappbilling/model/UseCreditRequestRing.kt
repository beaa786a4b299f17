package com.tp.inappbilling.model

import serialization.AliasName

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body for users/update-user. Email is the only field that may be null.
 */
@JsonClass(generateAdapter = true)
data class UseCreditRequestRing(
    @Json(name = "appId")
    @AliasName("appId")
    val appId: String,
    @Json(name = "mobileId")
    @AliasName("mobileId")
    val mobileId: String,
    @Json(name = "requestCredits")
    @AliasName("requestCredits")
    val requestCredits: Int,
    @Json(name = "email")
    @AliasName("email")
    val email: String?
)
