/*
 * Wraps a RingtoneDao into a RingtoneRepository through RepositoryModule's
 * provideLocalRingtoneRepository, and a null result throws a NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.repository.RingtoneRepository;

import app.alarm.RingtoneDao;

public final class DaoOnlyRepositoryFactory {
  public static RingtoneRepository provideDaoOnlyRepository(RingtoneDao db) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLocalRingtoneRepository(db));
  }
}
