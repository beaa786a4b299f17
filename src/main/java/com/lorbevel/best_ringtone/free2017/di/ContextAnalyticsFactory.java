package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import app.billing.prefs.BillingPreferences;

public final class ContextAnalyticsFactory implements X7.d_2 {
  /**
   * Returns BillingPreferences, built by DiModule from the Context.
   */
  public static BillingPreferences provideAnalytics(Context context) {
    return X7.c_2.c(DiModule.INSTANCE.provideBillingPreferences(context));
  }
}
