/*
 * Fills a NativeAdView from a NativeAd. It first assigns four asset views by resource id, then
 * writes each asset's text, icon and rating. Next it shows or hides each asset view by whether its
 * asset is null. Finally it registers the ad with the media view.
 */
package app.ads.config

import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.tp.ads.R
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

object NativeAdBinder {

    fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.bodyView = adView.findViewById(R.id.e)
        adView.callToActionView = adView.findViewById(R.id.d)
        adView.headlineView = adView.findViewById(R.id.f)
        adView.iconView = adView.findViewById(R.id.c)

        (adView.callToActionView as? TextView)?.text = nativeAd.callToAction

        nativeAd.icon?.drawable?.let {
            (adView.iconView as? ImageView)?.setImageDrawable(it)
        }

        // Rating and advertiser views are not assigned in this method, so their writes apply only
        // if the view already holds them.
        nativeAd.starRating?.let {
            (adView.starRatingView as? RatingBar)?.rating = it.toFloat()
        }

        (adView.advertiserView as? TextView)?.text = nativeAd.advertiser
        (adView.headlineView as? TextView)?.text = nativeAd.headline
        (adView.bodyView as? TextView)?.text = nativeAd.body

        (adView.advertiserView as? TextView)?.visibility = nativeAd.advertiser.toVisibility()
        (adView.bodyView as? TextView)?.visibility = nativeAd.body.toVisibility()
        (adView.callToActionView as? TextView)?.visibility = nativeAd.callToAction.toVisibility()
        (adView.headlineView as? TextView)?.visibility = nativeAd.headline.toVisibility()
        (adView.iconView as? ImageView)?.visibility = nativeAd.icon.toVisibility()

        val mediaView = adView.findViewById<MediaView>(R.id.b)
        adView.registerNativeAd(nativeAd, mediaView)
    }

    /**
     * Null maps to GONE and anything else to VISIBLE, so an empty string still shows its view.
     */
    fun Any?.toVisibility(): Int = if (this != null) View.VISIBLE else View.GONE
}
