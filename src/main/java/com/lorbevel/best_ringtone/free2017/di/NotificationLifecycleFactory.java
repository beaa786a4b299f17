package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.ads.NotificationLifecycle;

public final class NotificationLifecycleFactory implements X7.d_2 {
  public static NotificationLifecycle provideNotificationLifecycle() {
    // Takes no inputs, and every call goes back to DiModule.
    return X7.c_2.c(DiModule.INSTANCE.provideNotificationLifecycle());
  }
}
