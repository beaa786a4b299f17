/*
 * Contract the fragment component is cast to when injecting a LibraryFragment's fields.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.library;

public interface LibraryFragmentInjector {
  void injectLibraryFragment(LibraryFragment fragment);
}
