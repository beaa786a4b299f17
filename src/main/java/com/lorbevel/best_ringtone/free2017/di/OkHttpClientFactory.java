/*
 * Builds the OkHttpClient from the CacheDao through AppModule, and throws a NullPointerException
 * if null comes back.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import app.alarm.CacheDao;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory {
  public static OkHttpClient provideOkHttpClient(CacheDao database) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOkHttpClient(database));
  }
}
