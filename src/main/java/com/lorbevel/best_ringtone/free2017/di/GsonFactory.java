package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GsonFactory {
  /**
   * Takes no inputs, and every call goes back to AppModule for the Gson.
   */
  public static Gson provideGson() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGson());
  }
}
