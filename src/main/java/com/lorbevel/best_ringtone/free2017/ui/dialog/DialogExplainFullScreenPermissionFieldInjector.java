/*
 * Puts the RingtonePreferences into the dialog's preferencesNew field by direct assignment; no
 * validation is done, so null is stored as given.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import app.prefs.RingtonePreferences;

public final class DialogExplainFullScreenPermissionFieldInjector {
  public static void injectPreferences(
      DialogExplainFullScreenPermission dialogExplainFullScreenPermission,
      RingtonePreferences preferencesNew) {
    dialogExplainFullScreenPermission.preferencesNew = preferencesNew;
  }
}
