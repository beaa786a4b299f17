/*
 * The fragment component implements this, and inject supplies an OnboardingAgeFragment's
 * dependencies.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.age;

public interface OnboardingAgeInjector {
  void inject(OnboardingAgeFragment fragment);
}
