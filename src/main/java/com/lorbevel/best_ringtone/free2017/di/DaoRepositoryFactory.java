package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.repository.DetailRepository;

import app.alarm.RingtoneDao;
import app.remote.ApiRepository;

public final class DaoRepositoryFactory implements X7.d_2 {
  /**
   * config2 is the ApiRepository. Together with the RingtoneDao, it yields a DetailRepository.
   */
  public static DetailRepository provideDaoRepository(ApiRepository config2,
      RingtoneDao ringtoneDao) {
    return X7.c_2.c(RepositoryModule.INSTANCE.provideRingtoneSyncRepository(config2, ringtoneDao));
  }
}
