/*
 * Contract with one inject method for a DialogConfirmDeleteAccount instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogConfirmDeleteAccountInjector {
  void inject(DialogConfirmDeleteAccount dialogConfirmDeleteAccount);
}
