/*
 * Reports whether this screen is enabled; the answer is constant true.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listalarm;

public final class ListAlarmFeature {
  public static boolean isEnabled() {
    return true;
  }
}
