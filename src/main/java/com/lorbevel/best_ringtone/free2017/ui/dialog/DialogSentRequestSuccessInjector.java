/*
 * Contract with one inject method for a DialogSentRequestSuccess instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogSentRequestSuccessInjector {
  void inject(DialogSentRequestSuccess dialogSentRequestSuccess);
}
