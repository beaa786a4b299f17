/*
 * Builds a SearchViewModel on each create call, taking its SuggestRepository from a provider kept
 * since construction; the saved state handle is not forwarded.
 */
package com.lorbevel.best_ringtone.free2017.ui.search;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import ga.Provider;

import p0.SuggestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
  private final Provider<SuggestRepository> res;

  SearchViewModel_AssistedFactory(Provider<SuggestRepository> res) {
    this.res = res;
  }

  @NonNull
  @Override
  public SearchViewModel create(@NonNull SavedStateHandle handle) {
    // The provider is asked once per model created.
    return new SearchViewModel(res.get());
  }
}
