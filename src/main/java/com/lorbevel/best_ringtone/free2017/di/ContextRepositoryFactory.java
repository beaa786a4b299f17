/*
 * Gets the StorageRepository that RepositoryModule builds from a Context, and throws a
 * NullPointerException if the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.repository.StorageRepository;

public final class ContextRepositoryFactory {
  public static StorageRepository provideContextRepository(Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideStorageRepository(context));
  }
}
