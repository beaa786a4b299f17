package com.lorbevel.best_ringtone.free2017.ui.base;

import ads2.AdManager;

import analytics.events.AnalyticsTracker;

import app.billing.BillingManager;
import app.billing.prefs.BillingPreferences;
import app.config.ConfigManager;
import app.playback.RingtonePlayer;
import app.prefs.RingtonePreferences;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo;

import monitoring.MetricsLoggerHelper;

/**
 * Sets the injected fields that every activity inherits from BaseActivity.
 */
public final class BaseActivityInjector {
  public static void injectAdsManager(BaseActivity instance, AdManager value) {
    instance.admanager = value;
  }

  public static void injectEventTracker(BaseActivity instance, AnalyticsTracker value) {
    instance.eventTrackingManager = value;
  }

  public static void injectAppSession(BaseActivity instance, AppSessionApp value) {
    instance.appSessionApp = value;
  }

  public static void injectAppPreferences(BaseActivity instance, RingtonePreferences value) {
    instance.preferencesNew = value;
  }

  public static void injectUserStateManager(BaseActivity instance, RingtonePlayer value) {
    instance.ringtonePlayer = value;
  }

  public static void injectCommonInfoStore(BaseActivity instance, ConfigManager<CommonInfo> value) {
    instance.configManager = value;
  }

  public static void injectBillingManager(BaseActivity instance, BillingManager value) {
    instance.billingManager = value;
  }

  public static void injectPurchasePreferences(BaseActivity instance, BillingPreferences value) {
    instance.billingPreferences = value;
  }

  public static void injectUserDataManager(BaseActivity instance, MetricsLoggerHelper value) {
    instance.tpMetricsLoggerHelper = value;
  }
}
