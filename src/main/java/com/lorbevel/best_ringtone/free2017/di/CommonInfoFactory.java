/*
 * Produces a ConfigManager for CommonInfo by handing the Context and the AnalyticsTracker to
 * AppModule's provideConfigManager.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import analytics.events.AnalyticsTracker;
import app.config.ConfigManager;

import com.lorbevel.best_ringtone.free2017.data.model.CommonInfo;

public final class CommonInfoFactory {
  /**
   * contextPreferences is an AnalyticsTracker. AppModule returns a ConfigManager typed to
   * CommonInfo.
   */
  public static ConfigManager<CommonInfo> provideCommonInfo(Context context,
      AnalyticsTracker contextPreferences) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConfigManager(context, contextPreferences));
  }
}
