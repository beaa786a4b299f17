/*
 * Reports whether this screen is enabled; the answer is constant true.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listdetail;

public final class ListDetailFeature {
  public static boolean isEnabled() {
    return true;
  }
}
