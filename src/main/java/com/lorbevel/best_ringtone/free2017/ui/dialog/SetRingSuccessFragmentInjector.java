/*
 * Contract with one inject method for a SetRingSuccessFragment instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface SetRingSuccessFragmentInjector {
  void inject(SetRingSuccessFragment setRingSuccessFragment);
}
