package com.lorbevel.best_ringtone.free2017.di;

import app.alarm.CacheDao;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements X7.d_2 {
  /**
   * The client is built around the CacheDao, so that DAO must be obtainable first.
   */
  public static OkHttpClient provideOkHttpClient(CacheDao database) {
    return X7.c_2.c(AppModule.INSTANCE.provideOkHttpClient(database));
  }
}
