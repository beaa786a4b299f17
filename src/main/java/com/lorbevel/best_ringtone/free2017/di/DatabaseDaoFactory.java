/*
 * Gets the PendingRequestDao from the given AppDatabase through RequestModule, and throws a
 * NullPointerException when the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.PendingRequestDao;

public final class DatabaseDaoFactory {
  public static PendingRequestDao provideDatabaseDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(RequestModule.INSTANCE.provideRequestRingDao(database));
  }
}
