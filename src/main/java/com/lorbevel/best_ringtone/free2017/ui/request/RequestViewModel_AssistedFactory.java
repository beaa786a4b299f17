/*
 * Builds a RequestViewModel from a ResourceProvider taken from a provider, together with the
 * SavedStateHandle that the Hilt factory gives to create.
 */
package com.lorbevel.best_ringtone.free2017.ui.request;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import ga.Provider;

import resource.ResourceProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestViewModel_AssistedFactory implements ViewModelAssistedFactory<RequestViewModel> {
  private final Provider<ResourceProvider> res;

  RequestViewModel_AssistedFactory(Provider<ResourceProvider> res) {
    this.res = res;
  }

  @NonNull
  @Override
  public RequestViewModel create(@NonNull SavedStateHandle handle) {
    // The handle is the one the caller passed to create, forwarded unchanged as the second
    // constructor argument.
    return new RequestViewModel(res.get(), handle);
  }
}
