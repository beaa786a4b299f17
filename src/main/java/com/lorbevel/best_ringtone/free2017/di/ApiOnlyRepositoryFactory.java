package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.repository.MoreAppRepository;

import app.remote.ApiRepository;

public final class ApiOnlyRepositoryFactory implements X7.d_2 {
  /**
   * Returns a MoreAppRepository built only from the ApiRepository.
   */
  public static MoreAppRepository provideApiOnlyRepository(ApiRepository api) {
    return X7.c_2.c(RepositoryModule.INSTANCE.provideApiRepository(api));
  }
}
