package com.lorbevel.best_ringtone.free2017.ui.detail;

public interface DetailFragmentInjector {
  void inject(DetailFragment detailFragment);
}
