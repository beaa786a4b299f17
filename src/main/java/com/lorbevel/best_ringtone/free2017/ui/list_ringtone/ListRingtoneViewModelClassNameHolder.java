/*
 * Holds ListRingtoneViewModel's fully qualified class name in a public, non-final static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

public final class ListRingtoneViewModelClassNameHolder {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.list_ringtone.ListRingtoneViewModel";
}
