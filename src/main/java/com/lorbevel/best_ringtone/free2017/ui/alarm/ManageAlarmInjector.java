package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface ManageAlarmInjector {
  void inject(ManageAlarmFragment manageAlarmFragment);
}
