package com.lorbevel.best_ringtone.free2017.ui.base;

import ads2.AdManager;

import analytics.events.AnalyticsTracker;

import app.billing.BillingManager;
import app.config.ConfigManager;
import app.playback.RingtonePlayer;
import app.prefs.RingtonePreferences;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo;

import monitoring.MetricsLoggerHelper;

/**
 * Sets the injected fields that every fragment inherits from BaseFragment.
 */
public final class BaseFragmentInjector {
  public static void injectAdsManager(BaseFragment<?> instance, AdManager value) {
    instance.admanager = value;
  }

  public static void injectEventTracker(BaseFragment<?> instance, AnalyticsTracker value) {
    instance.eventTrackingManager = value;
  }

  public static void injectAppSession(BaseFragment<?> instance, AppSessionApp value) {
    instance.appSessionApp = value;
  }

  public static void injectAppPreferences(BaseFragment<?> instance, RingtonePreferences value) {
    instance.preferencesNew = value;
  }

  public static void injectUserStateManager(BaseFragment<?> instance, RingtonePlayer value) {
    instance.ringtonePlayer = value;
  }

  public static void injectCommonInfoStore(BaseFragment<?> instance, ConfigManager<CommonInfo> value) {
    instance.configManager = value;
  }

  public static void injectBillingManager(BaseFragment<?> instance, BillingManager value) {
    instance.billingManager = value;
  }

  public static void injectUserDataManager(BaseFragment<?> instance, MetricsLoggerHelper value) {
    instance.tpMetricsLoggerHelper = value;
  }
}
