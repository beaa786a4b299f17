/*
 * Holds one public static string with the fully qualified AlarmViewModel class name.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm;

public final class AlarmViewModelNames {
    public static String alarmViewModelName = "com.lorbevel.best_ringtone.free2017.ui.alarm.AlarmViewModel";
}
