/*
 * Exposes a constant enabled flag, so isEnabled always returns true.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

public final class ListRingtoneFlags {

  private static final boolean ENABLED = true;

  public static boolean isEnabled() {
    return ENABLED;
  }

}
