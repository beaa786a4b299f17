package com.google.android.libraries.ads.mobile.sdk.common

/** [FullScreenContentError] reports full screen ad show error. */
public class FullScreenContentError(
  /** Code indicates the reason of error. */
  public override val code: FullScreenErrorCode,
  /** Message describes error. */
  public override val message: String,
  /** If the error is from a mediation ad, this is the detailed error. */
  public val mediationAdError: MediationAdError?,
) : BaseAdError<FullScreenContentError.FullScreenErrorCode>() {

  /** Full screen error code. */
  public enum class FullScreenErrorCode(public val value: Int) {
    /** Internal error. */
    INTERNAL_ERROR(0),
    /** AD_REUSED indicates that full screen ad has been shown already. */
    AD_REUSED(1),
    /** Indicates that app is not in foreground when showing the ad. */
    APP_NOT_FOREGROUND(3),
    /** Indicates the mediation ad failed to show. */
    MEDIATION_SHOW_ERROR(4),
    /** H5 ad is not loaded yet when showing the ad. */
    H5_SHOW_AD_NOT_LOADED(5),
  }

  /**
   * Two errors are equal only when code, message and mediation error all match. Codes compare by
   * enum identity, not by value, and value 2 is unused.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FullScreenContentError) return false
    return code == other.code &&
      message == other.message &&
      mediationAdError == other.mediationAdError
  }

  /**
   * Uses the same three fields as equals with the usual 31 multiplier, so equal errors hash alike.
   */
  override fun hashCode(): Int {
    var result = code.hashCode()
    result = 31 * result + message.hashCode()
    // A missing mediation error contributes 0.
    result = 31 * result + (mediationAdError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "FullScreenContentError(code=$code, message=$message, mediationAdError=$mediationAdError)"
  }
}
