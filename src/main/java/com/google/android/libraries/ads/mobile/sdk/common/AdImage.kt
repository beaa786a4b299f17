package com.google.android.libraries.ads.mobile.sdk.common

import android.graphics.drawable.Drawable
import android.net.Uri

/** [AdImage] holds an image drawable together with its URI and scale. */
public class AdImage(
  /** Image drawable. */
  public val drawable: Drawable?,
  /** Image URI. */
  public val uri: Uri,
  /** Image scale, the ratio of pixels to dp. */
  public val scale: Double,
)
