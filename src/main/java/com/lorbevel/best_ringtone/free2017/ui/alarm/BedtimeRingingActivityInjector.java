package com.lorbevel.best_ringtone.free2017.ui.alarm;

public interface BedtimeRingingActivityInjector {
  void inject(BedtimeRingingActivity bedtimeRingingActivity);
}
