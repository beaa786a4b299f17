/*
 * Contract through which the Hilt_ base injects a RelatedListDetailFragment; generatedComponent()
 * is cast to it.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail.listset;

public interface RelatedListDetailFragmentInjector {
  void inject(RelatedListDetailFragment fragment);
}
