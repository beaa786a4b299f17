package com.lorbevel.best_ringtone.free2017.di;

public final class DefaultProviderFactory implements X7.d_2 {
  /**
   * Takes no inputs, and every call goes back to DiModule for the result.
   */
  public static q9.Q_2 provideDefaultProvider() {
    return X7.c_2.c(DiModule.INSTANCE.provideDefaultProvider());
  }
}
