package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

import monitoring.MetricsLoggerHelper;

public final class SessionConfigFactory {
  /**
   * Returns a MetricsLoggerHelper. contextString goes to AppModule unchanged, together with the
   * context and the session.
   */
  public static MetricsLoggerHelper provideSessionConfig(Context context, String contextString,
      AppSessionApp appSession) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMetricsLoggerHelper(context, contextString, appSession));
  }
}
