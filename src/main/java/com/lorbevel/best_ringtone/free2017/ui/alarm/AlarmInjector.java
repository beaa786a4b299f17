package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface AlarmInjector {
  void inject(AlarmFragment alarmFragment);
}
