package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import alarm.AlarmScheduler;

public final class ContextRepositoryProviderFactory implements X7.d_2 {
  /**
   * Returns an AlarmScheduler, built by AlarmModule from the Context.
   */
  public static AlarmScheduler provideContextRepositoryProvider(Context context) {
    return X7.c_2.c(AlarmModule.INSTANCE.provideAlarmScheduler(context));
  }
}
