/*
 * Keeps the fully qualified CategoryDetailViewModel class name in a mutable public static field.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.categorydetail;

public final class CategoryDetailViewModelClassName {
  public static String viewModelClassName = "com.lorbevel.best_ringtone.free2017.ui.main.categorydetail.CategoryDetailViewModel";
}
