/*
 * Keeps the same RingtoneOnboardingViewModel class name in a non-final public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview;

public final class ViewModelClassNames {
  public static String ringtoneOnboardingViewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingViewModel";
}
