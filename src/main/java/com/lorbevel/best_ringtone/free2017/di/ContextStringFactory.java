package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextStringFactory {
  public static String provideContextString(Context context) {
    // Calls AppModule on every invocation, and the String is not cached here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserAgent(context));
  }
}
