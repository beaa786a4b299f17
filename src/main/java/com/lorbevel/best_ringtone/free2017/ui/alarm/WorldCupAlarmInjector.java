package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface WorldCupAlarmInjector {
  void inject(WorldCupAlarmFragment worldCupAlarmFragment);
}
