/*
 * Declares the single call that injects members into a ListRequestFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.listrequest;

public interface ListRequestFragmentInjector {
  void injectListRequestFragment(ListRequestFragment fragment);
}
