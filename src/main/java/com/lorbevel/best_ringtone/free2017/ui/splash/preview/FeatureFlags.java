/*
 * isEnabled always returns true; no condition or stored state changes it.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview;

public final class FeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
