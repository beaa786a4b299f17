package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.tp.tracking.event.ContentType;

public final class ContentTypeFactory {
  /**
   * Takes no inputs, and the ContentType comes from AppModule on every call.
   */
  public static ContentType provideContentType() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentType());
  }
}
