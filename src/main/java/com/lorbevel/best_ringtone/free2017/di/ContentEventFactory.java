/*
 * Creates an AnalyticsTracker from the Context, the ContentType, the ContentGroupType and two
 * String ids, all passed in the same order to AppModule. A null result becomes a
 * NullPointerException.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.tp.tracking.event.ContentGroupType;
import com.tp.tracking.event.ContentType;

import analytics.events.AnalyticsTracker;

public final class ContentEventFactory {
  public static AnalyticsTracker provideContentEvent(Context context, ContentType contentType,
      ContentGroupType contentGroupType, String id1, String id2) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalyticsTracker(context, contentType, contentGroupType, id1, id2));
  }
}
