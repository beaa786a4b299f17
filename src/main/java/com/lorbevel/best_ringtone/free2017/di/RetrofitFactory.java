package com.lorbevel.best_ringtone.free2017.di;

import com.squareup.moshi.Moshi;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitFactory implements X7.d_2 {
  /**
   * Combines the given client and Moshi. Neither of them is created here.
   */
  public static Retrofit provideRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    return X7.c_2.c(AppModule.INSTANCE.provideRetrofit(okHttpClient, moshi));
  }
}
