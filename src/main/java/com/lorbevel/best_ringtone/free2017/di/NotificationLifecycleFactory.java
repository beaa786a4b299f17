package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.ads.NotificationLifecycle;

public final class NotificationLifecycleFactory {
  public static NotificationLifecycle provideNotificationLifecycle() {
    // Takes no inputs, and every call goes back to AppModule.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNotificationLifecycle());
  }
}
