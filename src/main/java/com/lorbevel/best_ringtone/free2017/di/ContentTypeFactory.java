package com.lorbevel.best_ringtone.free2017.di;

import com.tp.tracking.event.ContentType;

public final class ContentTypeFactory implements X7.d_2 {
  /**
   * Takes no inputs, and the ContentType comes from DiModule on every call.
   */
  public static ContentType provideContentType() {
    return X7.c_2.c(DiModule.INSTANCE.provideContentType());
  }
}
