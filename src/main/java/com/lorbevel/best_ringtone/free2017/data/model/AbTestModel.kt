/*
 * Mutable data class of two integer test settings, defaulting to 5 and 0.
 */
package com.lorbevel.best_ringtone.free2017.data.model

data class AbTestModel(
    var countShowNativeSplash:Int = 5,
    var abBannerVipProfile: Int = 0
)
