/*
 * Declares the single call that injects a FaqFragment's dependencies.
 */
package com.lorbevel.best_ringtone.free2017.ui.faq;

public interface FaqFragmentInjector {
  void inject(FaqFragment uiComponent);
}
