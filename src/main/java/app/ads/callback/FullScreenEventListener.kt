/*
 * Extends the ad event callbacks with one more that receives a shown-ad model.
 */
package app.ads.callback

import app.ads.model.ShownAd

interface FullScreenEventListener : AdEventListener {
    fun onPaidEvent(adValue: ShownAd)
}
