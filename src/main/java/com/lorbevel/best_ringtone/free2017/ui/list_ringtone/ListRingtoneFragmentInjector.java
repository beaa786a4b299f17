/*
 * Declares the single call that injects a ListRingtoneFragment's dependencies.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

public interface ListRingtoneFragmentInjector {
  void inject(ListRingtoneFragment uiComponent);
}
