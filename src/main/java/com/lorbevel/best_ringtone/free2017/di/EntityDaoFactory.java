package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.AlarmDao;

public final class EntityDaoFactory implements X7.d_2 {
  /**
   * Returns the AlarmDao that AlarmModule gets from the given AppDatabase.
   */
  public static AlarmDao provideEntityDao(AppDatabase database) {
    return X7.c_2.c(AlarmModule.INSTANCE.provideAlarmDao(database));
  }
}
