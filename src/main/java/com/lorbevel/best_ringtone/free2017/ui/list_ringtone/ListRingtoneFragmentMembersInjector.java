/*
 * Static helper that stores a RingtoneStoreUseCase into a ListRingtoneFragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.list_ringtone;

import app.domain.RingtoneStoreUseCase;

public final class ListRingtoneFragmentMembersInjector {
  public static void injectRingtoneStore(ListRingtoneFragment instance,
      RingtoneStoreUseCase ringtoneStore) {
    // This is a direct write, so ringtoneStore must be accessible from this package.
    instance.ringtoneStore = ringtoneStore;
  }
}
