package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

import monitoring.MetricsLoggerHelper;
import app.playback.RingtonePlayer;

public final class AppSessionRepositoryFactory {
  /**
   * Returns a RingtonePlayer, built by AppModule from the session and the MetricsLoggerHelper.
   */
  public static RingtonePlayer provideAppSessionRepository(AppSessionApp appSession,
      MetricsLoggerHelper sessionConfig) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRingtonePlayer(appSession, sessionConfig));
  }
}
