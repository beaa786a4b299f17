/*
 * Writes the given RingtonePreferences into the dialog's preferencesNew field; a later call
 * replaces the earlier value.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import app.prefs.RingtonePreferences;

public final class DialogExplainNotificationFieldInjector {
  public static void injectPreferences(DialogExplainNotification dialogExplainNotification,
      RingtonePreferences preferencesNew) {
    dialogExplainNotification.preferencesNew = preferencesNew;
  }
}
