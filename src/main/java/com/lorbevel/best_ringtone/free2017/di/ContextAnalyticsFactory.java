/*
 * Wraps AppModule's provideBillingPreferences so that a null BillingPreferences fails at once with
 * a NullPointerException instead of reaching the caller.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import app.billing.prefs.BillingPreferences;

public final class ContextAnalyticsFactory {
  /**
   * Returns BillingPreferences, built by AppModule from the Context.
   */
  public static BillingPreferences provideAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingPreferences(context));
  }
}
