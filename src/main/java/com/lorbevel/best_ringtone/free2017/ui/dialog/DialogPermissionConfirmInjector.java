/*
 * Contract with one inject method for a DialogPermissionConfirm instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogPermissionConfirmInjector {
  void inject(DialogPermissionConfirm dialogPermissionConfirm);
}
