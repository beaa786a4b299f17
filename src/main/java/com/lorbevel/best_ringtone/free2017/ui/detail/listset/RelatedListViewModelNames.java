/*
 * Holds the same RelatedListViewModel class name string as RelatedListViewModelKeys, in a public,
 * non-final field.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail.listset;

public final class RelatedListViewModelNames {
    public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.detail.listset.RelatedListViewModel";
}
