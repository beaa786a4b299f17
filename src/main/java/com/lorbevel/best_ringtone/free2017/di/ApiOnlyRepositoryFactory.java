/*
 * Turns the given ApiRepository into a MoreAppRepository through RepositoryModule, and a null
 * result from the module throws instead of being returned.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.repository.MoreAppRepository;

import app.remote.ApiRepository;

public final class ApiOnlyRepositoryFactory {
  public static MoreAppRepository provideApiOnlyRepository(ApiRepository api) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideApiRepository(api));
  }
}
