/*
 * Contract with one inject method for a DialogExplainNotification instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public interface DialogExplainNotificationInjector {
  void inject(DialogExplainNotification dialogExplainNotification);
}
