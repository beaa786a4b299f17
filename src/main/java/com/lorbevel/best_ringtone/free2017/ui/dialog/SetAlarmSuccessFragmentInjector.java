/*
 * Single-method contract that injects dependencies into the SetAlarmSuccessFragment it is given.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface SetAlarmSuccessFragmentInjector {
  void inject(SetAlarmSuccessFragment setAlarmSuccessFragment);
}
