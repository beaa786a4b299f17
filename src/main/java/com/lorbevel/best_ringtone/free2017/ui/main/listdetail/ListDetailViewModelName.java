/*
 * Stores the fully qualified ListDetailViewModel class name in a public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listdetail;

public final class ListDetailViewModelName {
    public static String className = "com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModel";
}
