/*
 * Contract with one inject method for a DialogOptionWordCupSet instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogOptionWordCupSetInjector {
  void inject(DialogOptionWordCupSet dialogOptionWordCupSet);
}
