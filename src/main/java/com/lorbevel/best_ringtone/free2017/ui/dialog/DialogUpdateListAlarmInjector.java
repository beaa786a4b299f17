/*
 * Contract with one inject method for a DialogUpdateListAlarm instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogUpdateListAlarmInjector {
  void inject(DialogUpdateListAlarm dialogUpdateListAlarm);
}
