package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import usecase.IapUseCase;
import repository.IapRepository;

public final class BillingRepositoryFactory {
  /**
   * Builds the IapUseCase through AppModule from the IapRepository, then passes it
   * through Preconditions.checkNotNullFromProvides.
   */
  public static IapUseCase provideBillingRepository(IapRepository client) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIapUseCase(client));
  }
}
