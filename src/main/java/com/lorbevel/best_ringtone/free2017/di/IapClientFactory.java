package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.tp.inappbilling.network.ApiClientRetrofitIap;

import repository.IapRepository;

public final class IapClientFactory {
  /**
   * Builds the IapRepository through AppModule from the given Retrofit IAP client, then passes
   * it through Preconditions.checkNotNullFromProvides.
   */
  public static IapRepository provideIapClient(ApiClientRetrofitIap retrofit) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIapRepository(retrofit));
  }
}
