/*
 * Exposes its AdData publicly while keeping the nullable id private.
 */
package app.ads.model

import ads.AdData

class LoadedAd(private val adId: String?, val ad: AdData)
