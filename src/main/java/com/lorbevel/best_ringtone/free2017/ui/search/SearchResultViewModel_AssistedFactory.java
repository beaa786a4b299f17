/*
 * Builds a SearchResultViewModel from two repositories, a CategoryDetailRepository and a
 * SuggestRepository, each drawn from its own provider stored at construction. The Hilt view model
 * factory calls create with a saved state handle, which this factory does not forward.
 */
package com.lorbevel.best_ringtone.free2017.ui.search;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import ga.Provider;

import p0.CategoryDetailRepository;
import p0.SuggestRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchResultViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchResultViewModel> {
  private final Provider<CategoryDetailRepository> categoryDetailRepository;

  private final Provider<SuggestRepository> suggestRepository;

  // The constructor is package-private, so only code in this package can build the factory.
  SearchResultViewModel_AssistedFactory(
      Provider<CategoryDetailRepository> categoryDetailRepository,
      Provider<SuggestRepository> suggestRepository) {
    this.categoryDetailRepository = categoryDetailRepository;
    this.suggestRepository = suggestRepository;
  }

  @NonNull
  @Override
  public SearchResultViewModel create(@NonNull SavedStateHandle handle) {
    return new SearchResultViewModel(categoryDetailRepository.get(), suggestRepository.get());
  }
}
