package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.repository.StorageRepository;

public final class ContextRepositoryFactory implements X7.d_2 {
  /**
   * Returns a StorageRepository that RepositoryModule builds from the Context alone.
   */
  public static StorageRepository provideContextRepository(Context context) {
    return X7.c_2.c(RepositoryModule.INSTANCE.provideStorageRepository(context));
  }
}
