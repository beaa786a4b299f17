package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.remote.ApiService;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements X7.d_2 {
  /**
   * The ApiService is created from whatever Retrofit instance the caller passes in.
   */
  public static ApiService provideApiService(Retrofit retrofit) {
    return X7.c_2.c(AppModule.INSTANCE.provideApiService(retrofit));
  }
}
