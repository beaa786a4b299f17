package com.lorbevel.best_ringtone.free2017.ui.detail;

public interface DetailRequestFragmentInjector {
  void inject(DetailRequestFragment detailRequestFragment);
}
