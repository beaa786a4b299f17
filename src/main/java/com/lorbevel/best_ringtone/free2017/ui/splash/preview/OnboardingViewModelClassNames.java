/*
 * Holds the fully qualified RingtoneOnboardingViewModel class name in a non-final public static
 * string.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash.preview;

public final class OnboardingViewModelClassNames {
  public static String ringtoneOnboardingViewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.splash.preview.RingtoneOnboardingViewModel";
}
