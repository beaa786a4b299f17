/*
 * Builds the BillingManager by passing seven inputs in order to AppModule's provideBillingManager:
 * the Context, the IAP API client, BillingPreferences, BillingDatabase, two Strings and an
 * IapUseCase.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.billing.BillingManager;
import app.billing.prefs.BillingPreferences;
import usecase.IapUseCase;

import com.tp.inappbilling.network.ApiClientRetrofitIap;
import com.tp.inappbilling.room.BillingDatabase;

public final class IapPurchaseFactory {
  public static BillingManager provideIapPurchase(Context context,
      ApiClientRetrofitIap apiClientRetrofitIap, BillingPreferences billingPreferences,
      BillingDatabase billingDatabase, String contentGroupType, String strategyType,
      IapUseCase defaultNewSubscriptionStrategy) {
    // The two Strings sit next to each other, so swapping them at a call site still compiles. A
    // null result from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingManager(context, apiClientRetrofitIap, billingPreferences, billingDatabase, contentGroupType, strategyType, defaultNewSubscriptionStrategy));
  }
}
