package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.remote.Downloader;

public final class ContextPreferencesFactory {
  /**
   * Returns the Downloader, built by AlarmModule from the Context.
   */
  public static Downloader providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AlarmModule.INSTANCE.provideDownloader(context));
  }
}
