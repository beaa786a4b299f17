/*
 * Static helper that stores a RingtonePreferences into an InviteSettingSystemNotifyFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.inivite_permission;

import app.prefs.RingtonePreferences;

public final class InviteSettingSystemNotifyFragmentMembersInjector {
  public static void injectAppPreferencesNew(InviteSettingSystemNotifyFragment instance,
                                             RingtonePreferences appPreferencesNew) {
    // This is a plain field write, so appPreferencesNew is not private in
    // InviteSettingSystemNotifyFragment.
    instance.appPreferencesNew = appPreferencesNew;
  }
}
