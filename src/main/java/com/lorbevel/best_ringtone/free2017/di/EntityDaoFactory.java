/*
 * Gets the AlarmDao from the AppDatabase through AlarmModule, and throws a NullPointerException
 * when the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.AlarmDao;

public final class EntityDaoFactory {
  public static AlarmDao provideEntityDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AlarmModule.INSTANCE.provideAlarmDao(database));
  }
}
