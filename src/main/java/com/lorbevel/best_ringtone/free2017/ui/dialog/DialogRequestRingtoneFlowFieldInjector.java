/*
 * Four static setters, each writing one dependency (analytics tracker, session object, billing
 * manager or ringtone preferences) straight into the matching field of a
 * DialogRequestRingtoneFlow. The setters do not depend on one another, so their call order does
 * not matter. Nothing is validated: a null argument leaves the field null, and a second call
 * replaces the earlier value.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import analytics.events.AnalyticsTracker;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

import app.billing.BillingManager;

import app.prefs.RingtonePreferences;

public final class DialogRequestRingtoneFlowFieldInjector {
  public static void injectEventTrackingManager(DialogRequestRingtoneFlow dialogRequestRingtoneFlow,
      AnalyticsTracker eventTrackingManager) {
    dialogRequestRingtoneFlow.eventTrackingManager = eventTrackingManager;
  }

  public static void injectAppSessionApp(DialogRequestRingtoneFlow dialogRequestRingtoneFlow,
      AppSessionApp appSessionApp) {
    dialogRequestRingtoneFlow.appSessionApp = appSessionApp;
  }

  public static void injectBillingManager(DialogRequestRingtoneFlow dialogRequestRingtoneFlow,
      BillingManager billingManager) {
    dialogRequestRingtoneFlow.billingManager = billingManager;
  }

  public static void injectPreferences(DialogRequestRingtoneFlow dialogRequestRingtoneFlow,
      RingtonePreferences preferencesNew) {
    dialogRequestRingtoneFlow.preferencesNew = preferencesNew;
  }
}
