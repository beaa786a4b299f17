/*
 * Keeps the fully qualified ListRequestViewModel class name in a mutable public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.listrequest;

public final class ListRequestViewModelClassName {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModel";
}
