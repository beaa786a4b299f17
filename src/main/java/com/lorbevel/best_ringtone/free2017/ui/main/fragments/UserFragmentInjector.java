/*
 * Declares the single call that injects members into a UserFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments;

public interface UserFragmentInjector {
  void injectUserFragment(UserFragment fragment);
}
