/*
 * Gets the AiRingDao from the AppDatabase through PersistenceModule's provideAiRingDao, and throws
 * a NullPointerException if the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.AiRingDao;

public final class PersistenceDaoFactory {
  public static AiRingDao providePersistenceDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAiRingDao(database));
  }
}
