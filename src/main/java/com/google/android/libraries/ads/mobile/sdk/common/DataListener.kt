package com.google.android.libraries.ads.mobile.sdk.common

import com.google.android.gms.common.annotation.KeepForSdk

/** Interface that receives data identified by a name. */
@KeepForSdk
public interface DataListener {

  /**
   * Called when the data named by {@code name} is available.
   *
   * @param name a string that allows DataListeners to disambiguate different types of data.
   * @param data the data keyed by {@code name}.
   */
  public fun onNamedData(name: String, data: String?) {}
}
