package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

public final class StringConstantFactory {
  /**
   * Takes no inputs, and the String comes from AppModule on every call.
   */
  public static String provideStringConstant() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiKey());
  }
}
