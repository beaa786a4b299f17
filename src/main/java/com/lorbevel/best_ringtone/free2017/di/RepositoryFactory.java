/*
 * Builds a CategoryRepository from the ApiRepository, passed as ringtoneDao, through
 * RepositoryModule's provideDownloadRepository. A null result throws a NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.repository.CategoryRepository;

import app.remote.ApiRepository;

public final class RepositoryFactory {
  public static CategoryRepository provideRepository(ApiRepository ringtoneDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDownloadRepository(ringtoneDao));
  }
}
