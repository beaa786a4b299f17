package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface LoadingMoodInjector {
  void inject(LoadingMoodFragment loadingMoodFragment);
}
