/*
 * Stores the given RingtonePreferences in the dialog's preferencesNew field, overwriting any
 * earlier value.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import app.prefs.RingtonePreferences;

public final class DialogConfirmSelectFieldInjector {
  public static void injectPreferences(DialogConfirmSelect dialogConfirmSelect,
      RingtonePreferences preferencesNew) {
    dialogConfirmSelect.preferencesNew = preferencesNew;
  }
}
