/*
 * Builds a SplashViewModel with no dependencies, so the factory holds no state and create neither
 * reads nor forwards the saved state handle.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashViewModel_AssistedFactory implements ViewModelAssistedFactory<SplashViewModel> {
  SplashViewModel_AssistedFactory() {
  }

  @NonNull
  @Override
  public SplashViewModel create(@NonNull SavedStateHandle handle) {
    return new SplashViewModel();
  }
}
