/*
 * Holds the fully qualified ListAlarmViewModel class name as a public static string.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listalarm;

public final class ListAlarmViewModelAlias {
    public static String className = "com.lorbevel.best_ringtone.free2017.ui.main.listalarm.ListAlarmViewModel";
}
