/*
 * Static helper that stores a RingtonePreferences into a FeedbackHardToUseLayoutDialog.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.rate;

import app.prefs.RingtonePreferences;

public final class FeedbackHardToUseLayoutDialogMembersInjector {
  public static void injectPreferencesNew(FeedbackHardToUseLayoutDialog instance,
                                          RingtonePreferences preferencesNew) {
    // This is a plain assignment, so preferencesNew must be reachable from this package.
    instance.preferencesNew = preferencesNew;
  }
}
