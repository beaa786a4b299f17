/*
 * One-method contract that injects a DialogPaywallRequestItem's dependencies when called with that
 * dialog.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface PaywallRequestItemInjector {
  void inject(DialogPaywallRequestItem dialogPaywallRequestItem);
}
