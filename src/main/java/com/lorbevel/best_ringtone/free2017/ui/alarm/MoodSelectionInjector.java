package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface MoodSelectionInjector {
  void inject(MoodSelectionFragment moodSelectionFragment);
}
