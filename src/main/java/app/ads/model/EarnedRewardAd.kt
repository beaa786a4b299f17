/*
 * Keeps an AdData and nullable id private and exposes the reward count.
 */
package app.ads.model

import ads.AdData

class EarnedRewardAd(private val adId: String?, private val ad: AdData, val reward: Int)
