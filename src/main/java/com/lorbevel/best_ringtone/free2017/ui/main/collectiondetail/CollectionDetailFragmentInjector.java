/*
 * Declares the single call that injects members into a CollectionDetailFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.collectiondetail;

public interface CollectionDetailFragmentInjector {
  void injectCollectionDetailFragment(CollectionDetailFragment fragment);
}
