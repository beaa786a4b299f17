package com.lorbevel.best_ringtone.free2017.di;

import com.tp.tracking.event.ContentGroupType;

public final class ContentGroupTypeFactory implements X7.d_2 {
  /**
   * Takes no inputs, and every call goes back to DiModule.
   */
  public static ContentGroupType provideContentGroupType() {
    return X7.c_2.c(DiModule.INSTANCE.provideContentGroupType());
  }
}
