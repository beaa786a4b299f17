/*
 * Declares the single call that injects members into a CategoryDetailFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.categorydetail;

public interface CategoryDetailFragmentInjector {
  void injectCategoryDetailFragment(CategoryDetailFragment fragment);
}
