/*
 * Holds RelatedListViewModel's fully qualified class name in a public static field that is not
 * final.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail.listset;

public final class RelatedListViewModelKeys {
    public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModel";
}
