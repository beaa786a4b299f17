/*
 * Static helper that stores an AnalyticsTracker into a DialogExitApp.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.exit;

import analytics.events.AnalyticsTracker;

public final class DialogExitAppMembersInjector {
  public static void injectEventTrackingManager(DialogExitApp instance,
                                                AnalyticsTracker eventTrackingManager) {
    // This is a direct field write, so eventTrackingManager is not private in DialogExitApp.
    instance.eventTrackingManager = eventTrackingManager;
  }
}
