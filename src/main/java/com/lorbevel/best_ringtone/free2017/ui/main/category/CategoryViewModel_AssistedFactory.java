package com.lorbevel.best_ringtone.free2017.ui.main.category;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DoubleCheck;

import ga.Provider;

import p0.CategoryRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryViewModel_AssistedFactory implements ViewModelAssistedFactory<CategoryViewModel> {
  private final Provider<CategoryRepository> res;

  CategoryViewModel_AssistedFactory(Provider<CategoryRepository> res) {
    this.res = res;
  }

  @NonNull
  @Override
  public CategoryViewModel create(@NonNull SavedStateHandle handle) {
    // The model gets the category repository lazily, from its provider on first use, and the handle
    // is ignored, so no saved state reaches this model.
    return new CategoryViewModel(DoubleCheck.lazy(res));
  }
}
