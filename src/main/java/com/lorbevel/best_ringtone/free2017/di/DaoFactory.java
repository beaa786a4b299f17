/*
 * Gets the RingtoneDao from the AppDatabase through PersistenceModule's provideRingDao, and
 * rejects null with a NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.RingtoneDao;

public final class DaoFactory {
  public static RingtoneDao provideDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideRingDao(database));
  }
}
