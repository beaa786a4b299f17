/*
 * Hands dependencies to a MainApp instance by writing each one into a field of that instance. Each
 * static method takes the app and a dagger Lazy wrapper and stores the wrapper itself, so nothing
 * is constructed here. The real object is built on the first get() call MainApp makes. The setters
 * are independent and may run in any order, but a field stays unset until its setter has run.
 */
package com.lorbevel.best_ringtone.free2017;

import dagger.Lazy;

import app.alarm.RingtoneDao;
import app.remote.ApiRepository;
import app.billing.BillingManager;
import app.config.ConfigManager;
import app.domain.RingtoneStoreUseCase;
import app.playback.RingtonePlayer;
import app.prefs.RingtonePreferences;

import analytics.events.AnalyticsTracker;

import ads2.AdManager;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;
import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo;

import monitoring.MetricsLoggerHelper;

/**
 * The class holds no state. It relies on MainApp's fields being reachable from this package, so
 * they cannot be private.
 */
public final class MainAppInjector {
  public static void setAdManagerLib(MainApp app, Lazy<AdManager> adManagerLib) {
    // Storing the wrapper rather than calling get() keeps the ad library from being created until
    // MainApp first asks for it.
    app.adManagerLib = adManagerLib;
  }

  public static void setApiClient(MainApp app, Lazy<ApiRepository> apiClient) {
    app.apiClient = apiClient;
  }

  public static void setAppSessionApp(MainApp app, Lazy<AppSessionApp> appSessionApp) {
    app.appSessionApp = appSessionApp;
  }

  public static void setBillingManager(MainApp app, Lazy<BillingManager> billingManager) {
    app.billingManager = billingManager;
  }

  public static void setConfigManager(MainApp app, Lazy<ConfigManager<CommonInfo>> configManager) {
    app.configManager = configManager;
  }

  public static void setEventTrackingManager(MainApp app,
      Lazy<AnalyticsTracker> eventTrackingManager) {
    app.eventTrackingManager = eventTrackingManager;
  }

  public static void setPreferencesNew(MainApp app,
      Lazy<RingtonePreferences> preferencesNew) {
    app.preferencesNew = preferencesNew;
  }

  public static void setRingtoneDao(MainApp app, Lazy<RingtoneDao> ringtoneDao) {
    app.ringtoneDao = ringtoneDao;
  }

  public static void setRingtonePlayer(MainApp app, Lazy<RingtonePlayer> ringtonePlayer) {
    app.ringtonePlayer = ringtonePlayer;
  }

  public static void setRingtoneStore(MainApp app,
      Lazy<RingtoneStoreUseCase> ringtoneStore) {
    app.ringtoneStore = ringtoneStore;
  }

  public static void setTpMetricsLoggerHelper(MainApp app,
      Lazy<MetricsLoggerHelper> tpMetricsLoggerHelper) {
    app.tpMetricsLoggerHelper = tpMetricsLoggerHelper;
  }
}
