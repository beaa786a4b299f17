/*
 * Builds a DialogExitAppViewModel when the Hilt view model factory calls create, passing it the
 * MoreAppRepository taken from a provider held since construction.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.exit;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import ga.Provider;

import p0.MoreAppRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DialogExitAppViewModel_AssistedFactory implements ViewModelAssistedFactory<DialogExitAppViewModel> {
  private final Provider<MoreAppRepository> res;

  DialogExitAppViewModel_AssistedFactory(Provider<MoreAppRepository> res) {
    this.res = res;
  }

  @NonNull
  @Override
  public DialogExitAppViewModel create(@NonNull SavedStateHandle handle) {
    // The saved state handle is not passed on, and the provider is asked anew on each create call.
    return new DialogExitAppViewModel(res.get());
  }
}
