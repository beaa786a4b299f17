package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.SuggestionDao;

public final class SecondDaoFactory implements X7.d_2 {
  /**
   * Returns the SuggestionDao that PersistenceModule builds from the AppDatabase.
   */
  public static SuggestionDao provideSecondDao(AppDatabase database) {
    return X7.c_2.c(PersistenceModule.INSTANCE.provideSuggestionDao(database));
  }
}
