package com.google.android.libraries.ads.mobile.sdk.common

/** Interface that receives the result of an operation that may fail. */
public interface ErrorCallback {

  /**
   * Invoked with the error of the operation.
   *
   * @param adError An [AdError] instance, or null.
   */
  public fun onError(adError: AdError?)
}
