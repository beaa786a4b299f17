/*
 * Declares the single inject call that fills a DialogExitApp's dependencies.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.exit;

public interface DialogExitAppInjector {
  void inject(DialogExitApp uiComponent);
}
