/*
 * Contract with one inject method for a DialogPaywallRequestMonthTrial instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogPaywallRequestMonthTrialInjector {
  void inject(DialogPaywallRequestMonthTrial dialogPaywallRequestMonthTrial);
}
