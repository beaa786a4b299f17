/*
 * Contract with one inject method for a DialogPlayRingRequest instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogPlayRingRequestInjector {
  void inject(DialogPlayRingRequest dialogPlayRingRequest);
}
