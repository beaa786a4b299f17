package com.lorbevel.best_ringtone.free2017.di;

import com.squareup.moshi.Moshi;

public final class MoshiFactory implements X7.d_2 {
  /**
   * Takes no inputs, and every call goes back to PersistenceModule.
   */
  public static Moshi provideMoshi() {
    return X7.c_2.c(PersistenceModule.INSTANCE.provideMoshi());
  }
}
