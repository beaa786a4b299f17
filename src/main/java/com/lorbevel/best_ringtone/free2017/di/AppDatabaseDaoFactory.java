package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.CacheDao;

public final class AppDatabaseDaoFactory implements X7.d_2 {
  /**
   * Served by AppModule, unlike the DAOs that come from PersistenceModule.
   */
  public static CacheDao provideDatabaseDao(AppDatabase database) {
    return X7.c_2.c(AppModule.INSTANCE.provideCacheDao(database));
  }
}
