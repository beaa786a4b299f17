package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import alarm.AlarmPreferences;

public final class ContextPreferencesFactory implements X7.d_2 {
  /**
   * Returns the AlarmPreferences, built by AlarmModule from the Context.
   */
  public static AlarmPreferences providePreferences(Context context) {
    return X7.c_2.c(AlarmModule.INSTANCE.provideAlarmPreferences(context));
  }
}
