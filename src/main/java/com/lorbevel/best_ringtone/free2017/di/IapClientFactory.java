package com.lorbevel.best_ringtone.free2017.di;

import com.tp.inappbilling.network.ApiClientRetrofitIap;

import iap.IapClient;
import provider.Provider;
import provider.ProviderHelper;

public final class IapClientFactory implements Provider<IapClient> {
  /**
   * Builds the IapClient through ProviderModules from the given Retrofit IAP client, then passes
   * it through ProviderHelper.provider.
   */
  public static IapClient provideIapClient(ApiClientRetrofitIap retrofit) {
    return ProviderHelper.provider(ProviderModules.INSTANCE.provideIapApi(retrofit));
  }
}
