package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import billing.BillingManager;
import app.billing.prefs.BillingPreferences;
import strategy.SubscriptionStrategy;

import com.tp.inappbilling.network.ApiClientRetrofitIap;
import com.tp.inappbilling.room.BillingDatabase;

public final class IapPurchaseFactory implements X7.d_2 {
  /**
   * Returns the BillingManager, which needs the IAP client, the preferences and the billing
   * database already built. contentGroupType and strategyType are both Strings, so their order
   * must be kept.
   */
  public static BillingManager provideIapPurchase(Context context,
      ApiClientRetrofitIap apiClientRetrofitIap, BillingPreferences billingPreferences,
      BillingDatabase billingDatabase, String contentGroupType, String strategyType,
      SubscriptionStrategy defaultNewSubscriptionStrategy) {
    return X7.c_2.c(DiModule.INSTANCE.provideIapPurchase(context, apiClientRetrofitIap, billingPreferences, billingDatabase, contentGroupType, strategyType, defaultNewSubscriptionStrategy));
  }
}
