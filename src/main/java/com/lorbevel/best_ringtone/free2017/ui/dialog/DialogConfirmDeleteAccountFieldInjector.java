/*
 * Assigns the billing preferences directly to the dialog's field; there is no null check, and a
 * repeated call replaces the value.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import app.billing.prefs.BillingPreferences;

public final class DialogConfirmDeleteAccountFieldInjector {
  public static void injectBillingPreferences(
      DialogConfirmDeleteAccount dialogConfirmDeleteAccount, BillingPreferences billingPreferences) {
    dialogConfirmDeleteAccount.billingPreferences = billingPreferences;
  }
}
