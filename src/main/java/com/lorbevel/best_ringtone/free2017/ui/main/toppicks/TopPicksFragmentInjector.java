package com.lorbevel.best_ringtone.free2017.ui.main.toppicks;

public interface TopPicksFragmentInjector {
  void inject(ListTopPicksFragment listTopPicksFragment);
}
