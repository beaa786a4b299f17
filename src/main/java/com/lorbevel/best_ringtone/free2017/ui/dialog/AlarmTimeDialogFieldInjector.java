/*
 * Each static setter writes one dependency straight into the matching AlarmTimeDialog field. None
 * checks for null, and a repeated call simply overwrites the earlier value, so the last call wins.
 * The setters share no state and may be called in any order. Because the fields are assigned
 * directly, they must be visible from this package.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import alarm.AlarmScheduler;

import analytics.events.AnalyticsTracker;

import app.domain.AlarmUseCase;

import app.prefs.RingtonePreferences;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

import ads2.AdManager;

import app.billing.BillingManager;

public final class AlarmTimeDialogFieldInjector {
    public static void setAdManager(AlarmTimeDialog alarmTimeDialog, AdManager admanager) {
        // The field is spelled admanager, unlike the parameter type AdManager. Any rename must
        // change both sides.
        alarmTimeDialog.admanager = admanager;
    }

    public static void setAlarmUseCase(AlarmTimeDialog alarmTimeDialog, AlarmUseCase alarmUseCase) {
        alarmTimeDialog.alarmUseCase = alarmUseCase;
    }

    public static void setAppSessionApp(AlarmTimeDialog alarmTimeDialog, AppSessionApp appSessionApp) {
        alarmTimeDialog.appSessionApp = appSessionApp;
    }

    public static void setBillingManager(AlarmTimeDialog alarmTimeDialog, BillingManager billingManager) {
        alarmTimeDialog.billingManager = billingManager;
    }

    public static void setEventTrackingManager(AlarmTimeDialog alarmTimeDialog,
    		AnalyticsTracker eventTrackingManager) {
        // Stores an AnalyticsTracker, although the method and field carry the eventTrackingManager
        // name.
        alarmTimeDialog.eventTrackingManager = eventTrackingManager;
    }

    public static void setPreferencesNew(AlarmTimeDialog alarmTimeDialog, RingtonePreferences preferencesNew) {
        alarmTimeDialog.preferencesNew = preferencesNew;
    }

    public static void setScheduler(AlarmTimeDialog alarmTimeDialog, AlarmScheduler scheduler) {
        alarmTimeDialog.scheduler = scheduler;
    }
}
