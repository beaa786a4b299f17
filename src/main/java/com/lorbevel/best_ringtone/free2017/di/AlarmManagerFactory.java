package com.lorbevel.best_ringtone.free2017.di;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerFactory implements X7.d_2 {
  /**
   * AlarmModule resolves the AlarmManager from the supplied Context.
   */
  public static AlarmManager provideAlarmManager(Context context) {
    return X7.c_2.c(AlarmModule.INSTANCE.provideAlarmManager(context));
  }
}
