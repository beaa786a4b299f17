/*
 * Stores an AdData and nullable id privately, offering no way to read them.
 */
package app.ads.model

import ads.AdData

class ShownAd(private val adId: String?, private val ad: AdData)
