package com.lorbevel.best_ringtone.free2017.ui.alarm.playsound;

public interface PlayMoodSoundInjector {
  void inject(PlayMoodSoundFragment playMoodSoundFragment);
}
