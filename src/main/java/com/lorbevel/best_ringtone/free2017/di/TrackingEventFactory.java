package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import com.tp.tracking.event.ContentGroupType;

import advertising.AdManager;
import analytics.events.AnalyticsTracker;

public final class TrackingEventFactory implements X7.d_2 {
  /**
   * Returns an AdManager. config2 and config3 are both Strings, so swapping them compiles but
   * passes the wrong values.
   */
  public static AdManager provideTrackingEvent(Context context, AnalyticsTracker contextProvider,
      ContentGroupType config1, String config2, String config3) {
    return X7.c_2.c(DiModule.INSTANCE.provideTrackingEvent(context, contextProvider, config1, config2, config3));
  }
}
