package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.repository.CategoryRepository;

import app.remote.ApiRepository;

public final class RepositoryFactory implements X7.d_2 {
  /**
   * The ringtoneDao parameter is an ApiRepository, and it yields the CategoryRepository.
   */
  public static CategoryRepository provideRepository(ApiRepository ringtoneDao) {
    return X7.c_2.c(RepositoryModule.INSTANCE.provideDownloadRepository(ringtoneDao));
  }
}
