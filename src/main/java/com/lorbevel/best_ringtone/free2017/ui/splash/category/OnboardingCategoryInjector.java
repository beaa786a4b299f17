/*
 * Implemented by the fragment component to inject an OnboardingCategoryFragment's dependencies.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.category;

public interface OnboardingCategoryInjector {
  void inject(OnboardingCategoryFragment fragment);
}
