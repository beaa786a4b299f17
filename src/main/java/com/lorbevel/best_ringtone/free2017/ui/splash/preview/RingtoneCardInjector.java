/*
 * The fragment component implements this to supply a RingtoneCardFragment's dependencies.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview;

public interface RingtoneCardInjector {
  void inject(RingtoneCardFragment fragment);
}
