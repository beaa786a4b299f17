/*
 * Gets the SuggestionDao from the AppDatabase through PersistenceModule, and throws a
 * NullPointerException if the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppDatabase;

import app.alarm.SuggestionDao;

public final class SecondDaoFactory {
  public static SuggestionDao provideSecondDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideSuggestionDao(database));
  }
}
