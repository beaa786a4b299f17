/*
 * Static helpers that each write one dependency (analytics tracker, session object, ringtone
 * player or ringtone API) straight into the matching field of an AlarmSelectMusicDialog. The
 * fields are assigned directly, so they must be visible within this package. No checks are made: a
 * null argument stores null, and calling a helper again overwrites the earlier value.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

import analytics.events.AnalyticsTracker;

import app.domain.RingtoneApi;

import app.playback.RingtonePlayer;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

public final class AlarmSelectMusicDialogFieldInjector {
  public static void injectEventTrackingManager(AlarmSelectMusicDialog alarmSelectMusicDialog,
      AnalyticsTracker eventTrackingManager) {
    alarmSelectMusicDialog.eventTrackingManager = eventTrackingManager;
  }

  public static void injectAppSessionApp(AlarmSelectMusicDialog alarmSelectMusicDialog,
      AppSessionApp appSessionApp) {
    alarmSelectMusicDialog.appSessionApp = appSessionApp;
  }

  public static void injectRingtonePlayer(AlarmSelectMusicDialog alarmSelectMusicDialog,
      RingtonePlayer ringtonePlayer) {
    alarmSelectMusicDialog.ringtonePlayer = ringtonePlayer;
  }

  public static void injectRingtoneUseCase(AlarmSelectMusicDialog alarmSelectMusicDialog,
      RingtoneApi ringtoneUseCase) {
    alarmSelectMusicDialog.ringtoneUseCase = ringtoneUseCase;
  }
}
