package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

public final class AppSessionFactory implements X7.d_2 {
  /**
   * Takes no inputs, and every call goes back to DiModule for the AppSessionApp.
   */
  public static AppSessionApp provideAppSession() {
    return X7.c_2.c(DiModule.INSTANCE.provideAppSession());
  }
}
