/*
 * Holds RequestRingtoneFlowViewModel's fully qualified class name in a public, non-final static
 * field.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog;

public final class RequestRingtoneFlowViewModelNameAlias {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.dialog.RequestRingtoneFlowViewModel";
}
