/*
 * Feature switch whose isEnabled check always returns true and keeps no state.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail;

public final class CollectionDetailFeatureFlags {
  public static boolean isEnabled() {
    return true;
  }
}
