package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

import monitoring.MetricsLoggerHelper;

public final class SessionConfigFactory implements X7.d_2 {
  /**
   * Returns a MetricsLoggerHelper. contextString goes to DiModule unchanged, together with the
   * context and the session.
   */
  public static MetricsLoggerHelper provideSessionConfig(Context context, String contextString,
      AppSessionApp appSession) {
    return X7.c_2.c(DiModule.INSTANCE.provideSessionConfig(context, contextString, appSession));
  }
}
