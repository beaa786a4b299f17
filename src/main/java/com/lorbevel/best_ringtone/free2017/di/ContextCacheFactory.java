package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import provider.Provider;
import provider.ProviderHelper;

public final class ContextCacheFactory implements Provider<String> {
  /**
   * Builds the String through ProviderModules from the given context, then returns it via
   * ProviderHelper.provider.
   */
  public static String provideFromContext(Context context) {
    return ProviderHelper.provider(ProviderModules.INSTANCE.provideContext(context));
  }
}
