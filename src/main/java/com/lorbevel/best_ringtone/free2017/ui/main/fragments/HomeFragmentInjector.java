/*
 * Declares the single call that injects members into a HomeFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments;

public interface HomeFragmentInjector {
  void injectHomeFragment(HomeFragment fragment);
}
