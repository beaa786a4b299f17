package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.prefs.RingtonePreferences;

public final class ContextTrackerFactory {
  /**
   * Returns RingtonePreferences, not a tracker, built by AppModule from the Context.
   */
  public static RingtonePreferences provideTracker(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRingtonePreferences(context));
  }
}
