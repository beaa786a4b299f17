/*
 * Static setters write the billing preferences and ringtone store into HomeFragment's fields. Each
 * one stores its argument as given, including null, and keeps no state.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments;

import app.domain.RingtoneStoreUseCase;

import app.billing.prefs.BillingPreferences;

public final class HomeFragmentFieldSetters {
  public static void setBillingPreferences(HomeFragment fragment, BillingPreferences arg) {
    fragment.billingPreferences = arg;
  }

  public static void setRingtoneStore(HomeFragment fragment, RingtoneStoreUseCase arg) {
    fragment.ringtoneStore = arg;
  }
}
