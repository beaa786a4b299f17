/*
 * Contract with one inject method for a DialogAlarmSetSuccess instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogAlarmSetSuccessInjector {
  void inject(DialogAlarmSetSuccess dialogAlarmSetSuccess);
}
