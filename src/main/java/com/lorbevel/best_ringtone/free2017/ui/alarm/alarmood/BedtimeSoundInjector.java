package com.lorbevel.best_ringtone.free2017.ui.alarm.alarmood;

public interface BedtimeSoundInjector {
  void inject(BedtimeSoundFragment bedtimeSoundFragment);
}
