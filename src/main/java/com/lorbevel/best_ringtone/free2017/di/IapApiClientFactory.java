/*
 * Creates the ApiClientRetrofitIap by passing the Context, three positional Strings and the
 * BillingPreferences unchanged to AppModule's provideApiClient. A null result throws a
 * NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.billing.prefs.BillingPreferences;

import com.tp.inappbilling.network.ApiClientRetrofitIap;

public final class IapApiClientFactory {
  public static ApiClientRetrofitIap provideIapApiClient(Context context,
      String contentGroupType, String iapMonthlyConfig, String iapYearlyConfig,
      BillingPreferences billingPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiClient(context, contentGroupType, iapMonthlyConfig, iapYearlyConfig, billingPreferences));
  }
}
