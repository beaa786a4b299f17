/*
 * Holds the fully qualified ListCollectionViewModel class name as a public static string.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listcollection;

public final class ListCollectionViewModelAlias {
    public static String className = "com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModel";
}
