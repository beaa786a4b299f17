/*
 * Contract with one inject method for a DialogExplainFullScreenPermission instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogExplainFullScreenPermissionInjector {
  void inject(DialogExplainFullScreenPermission dialogExplainFullScreenPermission);
}
