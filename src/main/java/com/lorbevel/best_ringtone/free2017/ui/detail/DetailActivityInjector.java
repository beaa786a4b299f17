package com.lorbevel.best_ringtone.free2017.ui.detail;

public interface DetailActivityInjector {
  void inject(DetailActivity detailActivity);
}
