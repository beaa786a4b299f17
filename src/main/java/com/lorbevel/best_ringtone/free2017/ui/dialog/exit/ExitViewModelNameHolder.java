/*
 * Keeps the DialogExitAppViewModel qualified class name as a reassignable static string.
 */
package com.lorbevel.best_ringtone.free2017.ui.dialog.exit;

public final class ExitViewModelNameHolder {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.dialog.exit.DialogExitAppViewModel";
}
