package com.lorbevel.best_ringtone.free2017.ui.search;

public interface SearchResultFragmentInjector {
  void inject(SearchResultFragment searchResultFragment);
}
