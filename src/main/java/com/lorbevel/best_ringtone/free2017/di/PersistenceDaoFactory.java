package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.AiRingDao;

public final class PersistenceDaoFactory implements X7.d_2 {
  /**
   * Returns the AiRingDao that PersistenceModule gets from the given AppDatabase.
   */
  public static AiRingDao providePersistenceDao(AppDatabase database) {
    return X7.c_2.c(PersistenceModule.INSTANCE.provideAiRingDao(database));
  }
}
