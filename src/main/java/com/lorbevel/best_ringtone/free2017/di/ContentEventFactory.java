package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import com.tp.tracking.event.ContentGroupType;
import com.tp.tracking.event.ContentType;

import analytics.events.AnalyticsTracker;

public final class ContentEventFactory implements X7.d_2 {
  /**
   * Returns the AnalyticsTracker. id1 and id2 are both Strings, so swapping them is not caught at
   * compile time.
   */
  public static AnalyticsTracker provideContentEvent(Context context, ContentType contentType,
      ContentGroupType contentGroupType, String id1, String id2) {
    return X7.c_2.c(DiModule.INSTANCE.provideContentEvent(context, contentType, contentGroupType, id1, id2));
  }
}
