/*
 * Hilt_AlarmTimeDialog casts generatedComponent() to this interface and calls inject once per
 * dialog instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface AlarmTimeDialogInjector {
  void inject(AlarmTimeDialog alarmTimeDialog);
}
