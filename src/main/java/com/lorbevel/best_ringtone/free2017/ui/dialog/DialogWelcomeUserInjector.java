/*
 * Contract with one inject method for a DialogWelcomeUser instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogWelcomeUserInjector {
  void inject(DialogWelcomeUser dialogWelcomeUser);
}
