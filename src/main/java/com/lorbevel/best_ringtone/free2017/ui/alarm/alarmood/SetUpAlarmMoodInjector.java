package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood;

public interface SetUpAlarmMoodInjector {
  void inject(SetUpAlarmMoodFragment setUpAlarmMoodFragment);
}
