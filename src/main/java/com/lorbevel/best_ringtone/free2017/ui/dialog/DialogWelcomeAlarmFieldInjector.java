/*
 * Two independent static setters that put the analytics tracker and the ringtone preferences into
 * a DialogWelcomeAlarm's fields by direct assignment. Neither setter checks for null, and either
 * one can be called again to replace the earlier value.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import analytics.events.AnalyticsTracker;

import app.prefs.RingtonePreferences;

public final class DialogWelcomeAlarmFieldInjector {
  public static void injectEventTrackingManager(DialogWelcomeAlarm dialogWelcomeAlarm,
      AnalyticsTracker eventTrackingManager) {
    dialogWelcomeAlarm.eventTrackingManager = eventTrackingManager;
  }

  public static void injectPreferences(DialogWelcomeAlarm dialogWelcomeAlarm,
      RingtonePreferences preferencesNew) {
    dialogWelcomeAlarm.preferencesNew = preferencesNew;
  }
}
