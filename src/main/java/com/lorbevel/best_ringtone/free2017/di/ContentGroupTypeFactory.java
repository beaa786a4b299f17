package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.tp.tracking.event.ContentGroupType;

public final class ContentGroupTypeFactory {
  /**
   * Takes no inputs, and every call goes back to AppModule.
   */
  public static ContentGroupType provideContentGroupType() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentGroupType());
  }
}
