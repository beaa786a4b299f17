package com.lorbevel.best_ringtone.free2017.di;

import billing.BillingRepository;
import iap.IapClient;
import provider.Provider;
import provider.ProviderHelper;

public final class BillingRepositoryFactory implements Provider<BillingRepository> {
  /**
   * Builds the BillingRepository through ProviderModules from the IapClient, then passes it
   * through ProviderHelper.provider.
   */
  public static BillingRepository provideBillingRepository(IapClient client) {
    return ProviderHelper.provider(ProviderModules.INSTANCE.provideBillingApi(client));
  }
}
