/*
 * Keeps the fully qualified MainViewModel class name in a mutable static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.main;

public final class MainViewModelClassName {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.main.MainViewModel";
}
