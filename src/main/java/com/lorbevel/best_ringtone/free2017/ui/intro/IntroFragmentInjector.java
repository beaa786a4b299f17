/*
 * Declares member injection for IntroFragment; Hilt_IntroFragment casts its component to this
 * type.
 */
package com.lorbevel.best_ringtone.free2017.ui.intro;

public interface IntroFragmentInjector {
  void inject(IntroFragment uiComponent);
}
