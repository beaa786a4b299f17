/*
 * Flag holder whose isEnabled returns true on every call, without any condition.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public final class AlwaysEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
