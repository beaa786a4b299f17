/*
 * Contract the fragment component is cast to when injecting a ListCollectionFragment's fields.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listcollection;

public interface ListCollectionFragmentInjector {
  void injectListCollectionFragment(ListCollectionFragment fragment);
}
