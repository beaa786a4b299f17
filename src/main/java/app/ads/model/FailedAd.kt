/*
 * Holds an AdData and nullable id privately; callers can read neither.
 */
package app.ads.model

import ads.AdData

class FailedAd(private val adId: String?, private val ad: AdData)
