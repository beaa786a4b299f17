package com.lorbevel.best_ringtone.free2017.di;

import android.content.Context;

import com.tp.inappbilling.room.BillingDatabase;

public final class BillingDatabaseFactory implements X7.d_2 {
  /**
   * Returns the BillingDatabase that DiModule builds from the Context.
   */
  public static BillingDatabase provideBillingDatabase(Context context) {
    return X7.c_2.c(DiModule.INSTANCE.provideBillingDatabase(context));
  }
}
