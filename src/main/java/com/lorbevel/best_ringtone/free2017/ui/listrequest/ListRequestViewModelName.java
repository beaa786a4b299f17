/*
 * Holds the same ListRequestViewModel class name in a mutable static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.listrequest;

public final class ListRequestViewModelName {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.listrequest.ListRequestViewModel";
}
