package com.lorbevel.best_ringtone.free2017.di;

public final class StringConstantFactory implements X7.d_2 {
  /**
   * Takes no inputs, and the String comes from DiModule on every call.
   */
  public static String provideStringConstant() {
    return X7.c_2.c(DiModule.INSTANCE.provideStringConstant());
  }
}
