/*
 * Contract with one inject method for a DialogConfirmSelect instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogConfirmSelectInjector {
  void inject(DialogConfirmSelect dialogConfirmSelect);
}
