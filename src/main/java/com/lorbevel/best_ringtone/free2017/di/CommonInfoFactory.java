package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import analytics.events.AnalyticsTracker;
import app.config.ConfigManager;

import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo;

public final class CommonInfoFactory implements X7.d_2 {
  /**
   * contextPreferences is an AnalyticsTracker. DiModule returns a ConfigManager typed to
   * CommonInfo.
   */
  public static ConfigManager<CommonInfo> provideCommonInfo(Context context,
      AnalyticsTracker contextPreferences) {
    return X7.c_2.c(DiModule.INSTANCE.provideCommonInfo(context, contextPreferences));
  }
}
