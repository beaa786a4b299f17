/*
 * Contract the fragment component is cast to when injecting a ListAlarmFragment's fields.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.listalarm;

public interface ListAlarmFragmentInjector {
  void injectListAlarmFragment(ListAlarmFragment fragment);
}
