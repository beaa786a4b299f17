package com.lorbevel.best_ringtone.free2017.di;

import com.google.gson.Gson;

public final class GsonFactory implements X7.d_2 {
  /**
   * Takes no inputs, and every call goes back to DiModule for the Gson.
   */
  public static Gson provideGson() {
    return X7.c_2.c(DiModule.INSTANCE.provideGson());
  }
}
