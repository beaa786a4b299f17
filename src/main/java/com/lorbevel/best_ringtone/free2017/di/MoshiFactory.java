/*
 * Returns PersistenceModule's Moshi on each call, and throws if the module returns null.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.squareup.moshi.Moshi;

public final class MoshiFactory {
  public static Moshi provideMoshi() {
    return Preconditions.checkNotNullFromProvides(PersistenceModule.INSTANCE.provideMoshi());
  }
}
