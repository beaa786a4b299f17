package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.data.AppSessionApp;

public final class AppSessionFactory {
  /**
   * Takes no inputs, and every call goes back to AppModule for the AppSessionApp.
   */
  public static AppSessionApp provideAppSession() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAppSession());
  }
}
