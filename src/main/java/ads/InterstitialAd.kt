package ads

import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.uc1
import ads_mobile_sdk.xe1

import android.app.Activity

import com.google.android.libraries.ads.mobile.sdk.common.a_2
import com.google.android.libraries.ads.mobile.sdk.common.h
import com.google.android.libraries.ads.mobile.sdk.common.j_2

/**
 * Represents an interstitial advertisement.
 */
public interface InterstitialAd : a_2 {
  fun setAdEventCallback(adEventCallback: AdEventCallback?)

  /**
   * Shows the interstitial ad.
   *
   * @param activity The activity the ad is shown from.
   */
  public fun show(activity: Activity)

  public companion object {
    /**
     * Loads an interstitial ad with the given [adRequest] and [adLoadCallback].
     *
     * @throws IllegalStateException if the SDK is stopped or not initialized.
     */
    public fun load(adRequest: j_2, adLoadCallback: h<InterstitialAd>) {
      // Checked before the loader lookup, so every call fails here while gt0.b is true.
      if (gt0.b) {
        throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
      }
      val adLoader = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).T2
          .get() as uc1
      // Only the result of b.h.a reaches the loader; the j_2 request is never passed on as is.
      val internalRequest = b.h.a(adRequest)
      // The callback travels inside the xe1 bundle; load itself returns nothing.
      adLoader.a(xe1(internalRequest, adLoadCallback, null))
    }
  }
}
