/*
 * Builds the RequestRingApi from the PendingRequestDao and Moshi through RequestModule's
 * provideRequestRepository, and a null result throws a NullPointerException rather than being
 * returned.
 */
package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import com.lorbevel.best_ringtone.free2017.repository.RequestRingApi;
import com.squareup.moshi.Moshi;

import app.alarm.PendingRequestDao;

public final class MoshiRepositoryFactory {
  public static RequestRingApi provideMoshiRepository(PendingRequestDao pendingRequestDao,
      Moshi moshi) {
    return Preconditions.checkNotNullFromProvides(RequestModule.INSTANCE.provideRequestRepository(pendingRequestDao, moshi));
  }
}
