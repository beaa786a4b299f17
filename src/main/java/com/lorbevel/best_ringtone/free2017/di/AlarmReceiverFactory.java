package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmVibrator;

public final class AlarmReceiverFactory {
  /**
   * Returns an AlarmVibrator, built by AppModule from the Context.
   */
  public static AlarmVibrator provideAlarmReceiver(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAlarmVibrator(context));
  }
}
