/*
 * Keeps ListRingtoneViewModel's qualified class name as a reassignable public static string.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

public final class ListRingtoneViewModelNameHolder {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModel";
}
