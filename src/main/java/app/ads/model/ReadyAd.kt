/*
 * Keeps an AdData and nullable id private, with no accessors or methods.
 */
package app.ads.model

import ads.AdData

class ReadyAd(private val adId: String?, private val ad: AdData)
