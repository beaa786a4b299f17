/*
 * Holds the same fully qualified view model class name string, in a mutable static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public final class RequestRingtoneFlowViewModelNameHolder {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel";
}
