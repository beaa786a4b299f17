package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

public final class DefaultProviderFactory {
  /**
   * Takes no inputs, and every call goes back to AppModule for the result.
   */
  public static kotlinx.coroutines.CoroutineScope provideDefaultProvider() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCoroutineScope());
  }
}
