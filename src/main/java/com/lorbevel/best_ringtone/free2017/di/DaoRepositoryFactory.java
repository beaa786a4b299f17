/*
 * Builds a DetailRepository from the ApiRepository, passed as config2, and the RingtoneDao through
 * RepositoryModule's provideRingtoneSyncRepository. A null return throws a NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.repository.DetailRepository;

import app.alarm.RingtoneDao;
import app.remote.ApiRepository;

public final class DaoRepositoryFactory {
  public static DetailRepository provideDaoRepository(ApiRepository config2,
      RingtoneDao ringtoneDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRingtoneSyncRepository(config2, ringtoneDao));
  }
}
