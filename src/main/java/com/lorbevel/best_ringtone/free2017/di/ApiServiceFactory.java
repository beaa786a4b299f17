/*
 * Turns a Retrofit instance into the ApiService through AppModule, and a null result throws a
 * NullPointerException instead of being returned.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.remote.ApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory {
  public static ApiService provideApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiService(retrofit));
  }
}
