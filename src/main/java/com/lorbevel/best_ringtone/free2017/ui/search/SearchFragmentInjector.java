package com.lorbevel.best_ringtone.free2017.ui.search;

public interface SearchFragmentInjector {
  void inject(SearchFragment searchFragment);
}
