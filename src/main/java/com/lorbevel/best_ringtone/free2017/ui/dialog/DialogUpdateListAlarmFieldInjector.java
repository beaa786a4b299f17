/*
 * Writes the analytics tracker directly into the dialog's eventTrackingManager field; a null
 * argument is stored without any check.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import analytics.events.AnalyticsTracker;

public final class DialogUpdateListAlarmFieldInjector {
  public static void injectEventTrackingManager(DialogUpdateListAlarm dialogUpdateListAlarm,
      AnalyticsTracker eventTrackingManager) {
    dialogUpdateListAlarm.eventTrackingManager = eventTrackingManager;
  }
}
