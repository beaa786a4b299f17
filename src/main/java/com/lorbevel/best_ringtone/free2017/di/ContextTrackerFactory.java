package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import app.prefs.RingtonePreferences;

public final class ContextTrackerFactory implements X7.d_2 {
  /**
   * Returns RingtonePreferences, not a tracker, built by DiModule from the Context.
   */
  public static RingtonePreferences provideTracker(Context context) {
    return X7.c_2.c(DiModule.INSTANCE.providePreferences(context));
  }
}
