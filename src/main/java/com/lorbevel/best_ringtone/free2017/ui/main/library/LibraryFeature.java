/*
 * Reports whether this screen is enabled; the answer is constant true.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.library;

public final class LibraryFeature {
  public static boolean isEnabled() {
    return true;
  }
}
