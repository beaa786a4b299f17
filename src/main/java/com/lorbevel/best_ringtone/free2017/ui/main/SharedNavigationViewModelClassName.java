/*
 * Keeps the SharedNavigationViewModel class name in a mutable public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.main;

public final class SharedNavigationViewModelClassName {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.main.SharedNavigationViewModel";
}
