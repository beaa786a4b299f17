package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;


public final class ContextCacheFactory {
  /**
   * Builds the String through AppModule from the given context, then returns it via
   * Preconditions.checkNotNullFromProvides.
   */
  public static String provideFromContext(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAndroidId(context));
  }
}
