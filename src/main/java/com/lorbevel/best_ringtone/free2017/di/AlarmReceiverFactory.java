package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmVibrator;

public final class AlarmReceiverFactory implements X7.d_2 {
  /**
   * Returns an AlarmVibrator, built by DiModule from the Context.
   */
  public static AlarmVibrator provideAlarmReceiver(Context context) {
    return X7.c_2.c(DiModule.INSTANCE.provideAlarmVibrator(context));
  }
}
