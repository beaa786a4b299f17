/*
 * Takes the CacheDao from the given AppDatabase through AppModule, and throws a
 * NullPointerException if the module hands back null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.CacheDao;

public final class AppDatabaseDaoFactory {
  public static CacheDao provideDatabaseDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCacheDao(database));
  }
}
