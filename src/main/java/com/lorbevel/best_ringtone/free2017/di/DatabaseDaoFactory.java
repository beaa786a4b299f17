package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.PendingRequestDao;

public final class DatabaseDaoFactory implements X7.d_2 {
  /**
   * Returns the PendingRequestDao that RequestModule gets from the given AppDatabase.
   */
  public static PendingRequestDao provideDatabaseDao(AppDatabase database) {
    return X7.c_2.c(RequestModule.INSTANCE.provideRequestRingDao(database));
  }
}
