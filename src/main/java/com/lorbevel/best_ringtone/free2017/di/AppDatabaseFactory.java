package com.lorbevel.best_ringtone.free2017.di;

import android.app.Application;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

public final class AppDatabaseFactory implements X7.d_2 {
  /**
   * Needs the Application, not an arbitrary Context, to build the database.
   */
  public static AppDatabase provideAppDatabase(Application app) {
    return X7.c_2.c(PersistenceModule.INSTANCE.provideAppDatabase(app));
  }
}
