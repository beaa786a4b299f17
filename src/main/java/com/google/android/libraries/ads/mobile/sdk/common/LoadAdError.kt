package com.google.android.libraries.ads.mobile.sdk.common

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import serialization.AliasName

/** Reports ad load error. */
public class LoadAdError(
  /** Code indicates the reason of error. */
  @AliasName("Code") public override val code: LoadAdErrorCode,
  /** Message describes error. */
  @AliasName("Message") public override val message: String,
  /** AdResponseInfo contains metadata on the ad's response. */
  @AliasName("Response Info") private val responseInfo: ResponseInfo?,
) : BaseAdError<LoadAdError.LoadAdErrorCode>() {

  /** Ad load error code. */
  public enum class LoadAdErrorCode(public val value: Int) {
    /** Internal error. */
    INTERNAL_ERROR(0),

    /** Invalid ad request. */
    INVALID_REQUEST(1),

    /** Network error. */
    NETWORK_ERROR(2),

    /** No ad available. */
    NO_FILL(3),

    /** Ad request timed out. */
    TIMEOUT(4),

    /** Ad request was canceled. */
    CANCELLED(5),

    /** Does not exist or is not available. */
    NOT_FOUND(7),

    /** App ID is missing. */
    APP_ID_MISSING(8),

    /** Ad request received a response intended for a different request. */
    REQUEST_ID_MISMATCH(10),

    /** Received invalid ad response. */
    INVALID_AD_RESPONSE(11),

    /** Ad response is already used. */
    AD_RESPONSE_ALREADY_USED(12),
  }

  /**
   * Equality also covers the private responseInfo, so errors with the same code and message but
   * different responses are unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LoadAdError) return false
    return code == other.code &&
      message == other.message &&
      responseInfo == other.responseInfo
  }

  override fun hashCode(): Int {
    var result = code.hashCode()
    result = 31 * result + message.hashCode()
    // A null response info contributes 0.
    result = 31 * result + (responseInfo?.hashCode() ?: 0)
    return result
  }

  /**
   * Builds a new Gson on every call and writes the whole error as JSON, private responseInfo
   * included. Each code is written with its value, e.g. NO_FILL becomes "NO_FILL (3)". The value
   * differs from the ordinal because 6 and 9 are unused.
   */
  override fun toString(): String {
    // Error codes are written as "NAME (value)".
    val gson =
      GsonBuilder()
        .registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
        .d(
          LoadAdErrorCode::class.java,
          JsonSerializer<LoadAdErrorCode> { errorCode, _, _ ->
            JsonPrimitive("${errorCode.name} (${errorCode.value})")
          },
        )
        .h()
        .f()
        .create()
    // The Bundle adapter factory registered above is what lets Bundle contents inside the response
    // info be written.
    return gson.toJson(this)
  }
}
