/*
 * One-method contract that injects a DialogConfirmNotifyPermission's dependencies when called with
 * that dialog.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface ConfirmNotifyPermissionDialogInjector {
  void inject(DialogConfirmNotifyPermission dialogConfirmNotifyPermission);
}
