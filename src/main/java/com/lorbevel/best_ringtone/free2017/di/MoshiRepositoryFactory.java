package com.lorbevel.best_ringtone.free2017.di;

import com.lorbevel.best_ringtone.free2017.repository.RequestRingApi;
import com.squareup.moshi.Moshi;

import app.alarm.PendingRequestDao;

public final class MoshiRepositoryFactory implements X7.d_2 {
  /**
   * Returns a RequestRingApi from RequestModule, combining the PendingRequestDao with the Moshi
   * argument.
   */
  public static RequestRingApi provideMoshiRepository(PendingRequestDao pendingRequestDao,
      Moshi moshi) {
    return X7.c_2.c(RequestModule.INSTANCE.provideRequestRepository(pendingRequestDao, moshi));
  }
}
