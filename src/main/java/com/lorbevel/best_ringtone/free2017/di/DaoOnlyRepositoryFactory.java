package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepository;

import app.alarm.RingtoneDao;

public final class DaoOnlyRepositoryFactory implements X7.d_2 {
  /**
   * Returns a RingtoneRepository built only from the local RingtoneDao.
   */
  public static RingtoneRepository provideDaoOnlyRepository(RingtoneDao db) {
    return X7.c_2.c(RepositoryModule.INSTANCE.provideLocalRingtoneRepository(db));
  }
}
