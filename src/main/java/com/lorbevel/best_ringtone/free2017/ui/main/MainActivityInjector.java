/*
 * Declares the single call that injects members into a MainActivity instance.
 */
package com.lorbevel.best_ringtone.free2017.ui.main;

public interface MainActivityInjector {
  void injectMainActivity(MainActivity activity);
}
