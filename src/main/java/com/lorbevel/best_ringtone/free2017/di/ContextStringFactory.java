package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

public final class ContextStringFactory implements X7.d_2 {
  public static String provideContextString(Context context) {
    // Calls DiModule on every invocation, and the String is not cached here.
    return X7.c_2.c(DiModule.INSTANCE.provideContextString(context));
  }
}
