/*
 * Returns an AdManager that AppModule builds from the Context, an AnalyticsTracker, a
 * ContentGroupType and two Strings, passed in that order. A null result throws a
 * NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.tp.tracking.event.ContentGroupType;

import ads2.AdManager;
import analytics.events.AnalyticsTracker;

public final class TrackingEventFactory {
  public static AdManager provideTrackingEvent(Context context, AnalyticsTracker contextProvider,
      ContentGroupType config1, String config2, String config3) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAdManager(context, contextProvider, config1, config2, config3));
  }
}
