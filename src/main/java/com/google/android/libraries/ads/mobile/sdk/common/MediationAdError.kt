package com.google.android.libraries.ads.mobile.sdk.common

import com.google.gson.GsonBuilder
import serialization.AliasName

/** An error originating from the mediated SDK. */
public class MediationAdError(
  /** Code obtained from the mediated SDK indicating the error. */
  @AliasName("Code") public override val code: Int,
  /** Message obtained from the mediated SDK. */
  @AliasName("Message") public override val message: String,
  /** Domain from which the error originated. */
  @AliasName("Domain") public val domain: String,
) : BaseAdError<Int>() {

  /**
   * The same code from two domains gives two unequal errors.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MediationAdError) return false
    return code == other.code &&
      message == other.message &&
      domain == other.domain
  }

  override fun hashCode(): Int {
    var result = code.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + domain.hashCode()
    return result
  }

  /**
   * Needs no custom serializer, since the code is a plain Int and is written as a number.
   */
  override fun toString(): String {
    return GsonBuilder()
      .h()
      .f()
      .create()
      .toJson(this)
  }

  public companion object
}
