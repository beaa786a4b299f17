/*
 * Returns an AlarmScheduler built by AlarmModule from the Context, and throws a
 * NullPointerException if the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import alarm.AlarmScheduler;

public final class ContextRepositoryProviderFactory {
  public static AlarmScheduler provideContextRepositoryProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AlarmModule.INSTANCE.provideAlarmScheduler(context));
  }
}
