package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.repository.AlarmRepository;

import app.alarm.AlarmDao;

public final class ContextDaoRepositoryFactory implements X7.d_2 {
  /**
   * Returns an AlarmRepository that combines the Context with the given AlarmDao.
   */
  public static AlarmRepository provideContextDaoRepository(Context context, AlarmDao db) {
    return X7.c_2.c(AlarmModule.INSTANCE.provideAlarmRepository(context, db));
  }
}
