/*
 * Contract the fragment component is cast to when injecting a ListDetailShowFragment's fields.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listdetail;

public interface ListDetailShowFragmentInjector {
  void injectListDetailShowFragment(ListDetailShowFragment fragment);
}
