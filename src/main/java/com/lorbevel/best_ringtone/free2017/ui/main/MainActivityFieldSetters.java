/*
 * Static setters write injected values straight into MainActivity's fields, one field each. They
 * keep no state and check nothing, so a null argument is stored as given.
 */
package com.lorbevel.best_ringtone.free2017.ui.main;

import app.domain.RingtoneStoreUseCase;

import com.lorbevel.best_ringtone.free2017.ads.NotificationLifecycle;

public final class MainActivityFieldSetters {
  public static void setMobileId(MainActivity activity, String arg) {
    activity.mobileId = arg;
  }

  public static void setNotificationLifecycle(MainActivity activity,
      NotificationLifecycle arg) {
    activity.notificationLifecycle = arg;
  }

  public static void setRingtoneStore(MainActivity activity, RingtoneStoreUseCase arg) {
    activity.ringtoneStore = arg;
  }
}
