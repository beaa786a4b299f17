package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface RingingActivityInjector {
  void inject(RingingActivity ringingActivity);
}
