/*
 * Keeps the fully qualified CollectionDetailViewModel class name in a mutable public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail;

public final class CollectionDetailViewModelClassName {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail.CollectionDetailViewModel";
}
