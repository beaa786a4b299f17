package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface MoodDetailInjector {
  void inject(MoodDetailFragment moodDetailFragment);
}
