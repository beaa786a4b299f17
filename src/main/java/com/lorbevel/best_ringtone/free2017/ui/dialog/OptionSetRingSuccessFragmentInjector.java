/*
 * Interface that Hilt_OptionSetRingSuccessFragment.inject casts its component to and then calls.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface OptionSetRingSuccessFragmentInjector {
  void inject(OptionSetRingSuccessFragment optionSetRingSuccessFragment);
}
