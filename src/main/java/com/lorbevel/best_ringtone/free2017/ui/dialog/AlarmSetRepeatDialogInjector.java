/*
 * Contract with one inject method for an AlarmSetRepeatDialog instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface AlarmSetRepeatDialogInjector {
  void inject(AlarmSetRepeatDialog alarmSetRepeatDialog);
}
