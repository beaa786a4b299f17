/*
 * Provides preload operations for interstitial ads through the interface's companion object. The
 * two overrides pass their arguments straight to the base class. getPreloadedAd looks up an ad by
 * its preload ID and returns it as an InterstitialAd, or null when nothing is found. Call it only
 * after MobileAds.initialize and while the SDK is not stopped.
 */
package ads

import ads_mobile_sdk.cf1
import ads_mobile_sdk.dr2
import ads_mobile_sdk.fb0
import ads_mobile_sdk.gt0
import ads_mobile_sdk.nd3
import ads_mobile_sdk.qg2
import ads_mobile_sdk.ye2

import b.t5_2

import com.google.android.libraries.ads.mobile.sdk.common.B_2
import com.google.android.libraries.ads.mobile.sdk.common.C_2
import com.google.android.libraries.ads.mobile.sdk.common.i

// Singleton companion object holding the InterstitialAd preloader
public interface InterstitialPreloader {
    companion object : i<InterstitialAd>(dr2.INTERSTITIAL) {
        /**
         * Both overrides only forward to the base implementation, so they return exactly what the
         * base class returns and add no checks of their own.
         */
        override fun a(preloadId: String): Boolean {
            return super.a(preloadId)
        }

        override fun b(preloadId: String, preloadConfiguration: C_2, preloadCallback: B_2?): Boolean {
            return super.b(preloadId, preloadConfiguration, preloadCallback)
        }

        /**
         * A null lookup result becomes null through the safe call; any other result is passed to
         * cf1's constructor.
         */
        fun getPreloadedAd(preloadId: String): InterstitialAd? {
            // This check comes first, so a stopped SDK fails with IllegalStateException before any
            // preloader is fetched.
            if (gt0.b) {
                throw IllegalStateException("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.")
            }
            val preloader = (gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.") as fb0).P0
                .get() as qg2
            return (q9.i.e(nd3(), ye2(preloader, preloadId, null)) as t5_2?)?.let(::cf1)
        }
    }
}
