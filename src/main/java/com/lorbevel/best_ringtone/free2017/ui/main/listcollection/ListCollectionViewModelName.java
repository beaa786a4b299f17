/*
 * Stores the fully qualified ListCollectionViewModel class name in a public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listcollection;

public final class ListCollectionViewModelName {
    public static String className = "com.lorbevel.best_ringtone.free2017.ui.main.listcollection.ListCollectionViewModel";
}
