/*
 * Holds the fully qualified ListDetailViewModel class name as a public static string.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listdetail;

public final class ListDetailViewModelAlias {
    public static String className = "com.lorbevel.best_ringtone.free2017.ui.main.listdetail.ListDetailViewModel";
}
