/*
 * Contract with one inject method for a ConfirmDeleteAlarmDialog instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface ConfirmDeleteAlarmDialogInjector {
  void inject(ConfirmDeleteAlarmDialog confirmDeleteAlarmDialog);
}
