/*
 * Builds the CategoryDetailRepository from the ApiRepository, RingtonePreferences,
 * RingtoneStoreUseCase and RingtoneApi, passed in that order to RepositoryModule's
 * provideRingtoneRepository. A null result throws a NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.repository.CategoryDetailRepository;

import app.domain.RingtoneApi;
import app.domain.RingtoneStoreUseCase;
import app.prefs.RingtonePreferences;
import app.remote.ApiRepository;

public final class CompositeRepositoryFactory {
  public static CategoryDetailRepository provideCompositeRepository(ApiRepository apiRepository,
      RingtonePreferences config1, RingtoneStoreUseCase storage, RingtoneApi legacyApi) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRingtoneRepository(apiRepository, config1, storage, legacyApi));
  }
}
