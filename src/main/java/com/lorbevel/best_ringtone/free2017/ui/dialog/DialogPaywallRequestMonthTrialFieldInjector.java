/*
 * Two static setters that each place one dependency, the billing manager or the ringtone
 * preferences, into the matching field of a DialogPaywallRequestMonthTrial. Each assignment is
 * independent and unchecked, so the two can be called in either order and null is stored as given.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import app.billing.BillingManager;

import app.prefs.RingtonePreferences;

public final class DialogPaywallRequestMonthTrialFieldInjector {
  public static void injectBillingManager(DialogPaywallRequestMonthTrial dialogPaywallRequestMonthTrial,
      BillingManager billingManager) {
    dialogPaywallRequestMonthTrial.billingManager = billingManager;
  }

  public static void injectPreferences(DialogPaywallRequestMonthTrial dialogPaywallRequestMonthTrial,
      RingtonePreferences preferencesNew) {
    dialogPaywallRequestMonthTrial.preferencesNew = preferencesNew;
  }
}
