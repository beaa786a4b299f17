package com.google.android.libraries.ads.mobile.sdk.common

import com.google.android.gms.common.annotation.KeepForSdk

/**
 * Abstract base for ad unit requests that carry a signal type.
 *
 * @property signalType Identifies the type of signal that is being provided.
 */
@KeepForSdk
public abstract class SignalRequest<T: SignalRequest<T>>(
  protected val signalType: String,
  adUnitId: String?,
) : AdUnitRequest<T>(adUnitId)
