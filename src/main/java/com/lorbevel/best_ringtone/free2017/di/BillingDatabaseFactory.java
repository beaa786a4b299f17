package com.lorbevel.best_ringtone.free2017.di;

import dagger.internal.Preconditions;

import android.content.Context;

import com.tp.inappbilling.room.BillingDatabase;

public final class BillingDatabaseFactory {
  /**
   * Returns the BillingDatabase that AppModule builds from the Context.
   */
  public static BillingDatabase provideBillingDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBillingDatabase(context));
  }
}
