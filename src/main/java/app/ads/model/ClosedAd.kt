/*
 * Wraps an AdData and a nullable id, both private and unreadable outside.
 */
package app.ads.model

import ads.AdData

class ClosedAd(private val adId: String?, private val ad: AdData)
