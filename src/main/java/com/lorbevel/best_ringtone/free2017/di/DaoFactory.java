package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.RingtoneDao;

public final class DaoFactory implements X7.d_2 {
  /**
   * Returns the RingtoneDao that PersistenceModule gets from the given AppDatabase.
   */
  public static RingtoneDao provideDao(AppDatabase database) {
    return X7.c_2.c(PersistenceModule.INSTANCE.provideRingDao(database));
  }
}
