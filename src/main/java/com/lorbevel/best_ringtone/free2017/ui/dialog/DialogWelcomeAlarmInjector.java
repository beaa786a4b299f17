/*
 * Contract with one inject method for a DialogWelcomeAlarm instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogWelcomeAlarmInjector {
  void inject(DialogWelcomeAlarm dialogWelcomeAlarm);
}
