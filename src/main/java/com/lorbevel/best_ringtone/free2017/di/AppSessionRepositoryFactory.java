package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

import monitoring.MetricsLoggerHelper;
import app.playback.RingtonePlayer;

public final class AppSessionRepositoryFactory implements X7.d_2 {
  /**
   * Returns a RingtonePlayer, built by DiModule from the session and the MetricsLoggerHelper.
   */
  public static RingtonePlayer provideAppSessionRepository(AppSessionApp appSession,
      MetricsLoggerHelper sessionConfig) {
    return X7.c_2.c(DiModule.INSTANCE.provideAppSessionRepository(appSession, sessionConfig));
  }
}
