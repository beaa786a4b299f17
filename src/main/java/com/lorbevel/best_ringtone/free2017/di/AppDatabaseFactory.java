/*
 * Asks PersistenceModule for the AppDatabase built from the Application, and throws a
 * NullPointerException rather than return null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.app.Application;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

public final class AppDatabaseFactory {
  public static AppDatabase provideAppDatabase(Application app) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideAppDatabase(app));
  }
}
