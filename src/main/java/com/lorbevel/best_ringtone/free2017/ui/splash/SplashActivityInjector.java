package com.lorbevel.best_ringtone.free2017.ui.splash;

public interface SplashActivityInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
