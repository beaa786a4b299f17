/*
 * Builds a MainViewModel on each create call from two providers handed in at construction, one for
 * the ResourceRepository and one for the ApiClient.
 */
package com.lorbevel.best_ringtone.free2017.ui.main;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import d0.ApiClient;

import ga.Provider;

import p0.ResourceRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_AssistedFactory implements ViewModelAssistedFactory<MainViewModel> {
  private final Provider<ResourceRepository> res;

  private final Provider<ApiClient> apiClient;

  MainViewModel_AssistedFactory(Provider<ResourceRepository> res, Provider<ApiClient> apiClient) {
    this.res = res;
    this.apiClient = apiClient;
  }

  @NonNull
  @Override
  public MainViewModel create(@NonNull SavedStateHandle handle) {
    // Both providers are asked on every call, repository first and client second, matching the
    // constructor's argument order; the saved state handle is not passed to the model.
    return new MainViewModel(res.get(), apiClient.get());
  }
}
