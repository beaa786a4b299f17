/*
 * Returns the AlarmManager that AlarmModule builds from the given Context, and throws a
 * NullPointerException if the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.app.AlarmManager;
import android.content.Context;

public final class AlarmManagerFactory {
  public static AlarmManager provideAlarmManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AlarmModule.INSTANCE.provideAlarmManager(context));
  }
}
