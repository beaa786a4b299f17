/*
 * Builds the ApiRepository from the ApiService and RingtonePreferences through AppModule's
 * provideRingtoneRepository. Each call asks the module again, and a null result throws a
 * NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.remote.ApiService;

import app.prefs.RingtonePreferences;
import app.remote.ApiRepository;

public final class ApiRepositoryFactory {
  public static ApiRepository provideApiRepository(ApiService apiService,
      RingtonePreferences config2) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRingtoneRepository(apiService, config2));
  }
}
