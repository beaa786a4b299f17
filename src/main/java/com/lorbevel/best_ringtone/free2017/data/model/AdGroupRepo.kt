/*
 * Holds two fixed, read-only lists of three ad groups.
 */
package com.lorbevel.best_ringtone.free2017.data.model

object AdGroupRepo {
    val fixedList = listOf(
        AdGroupItem("OLDIES","YOUR_OLDIES_AD_GROUP_ID"),
        AdGroupItem("FUNNY","YOUR_FUNNY_AD_GROUP_ID"),
        AdGroupItem("GOSPEL","YOUR_GOSPEL_AD_GROUP_ID")
    )

    /**
     * Uses the same names in the same order as fixedList, so a name or index matches across both
     * lists.
     */
    val fixedListGlobal = listOf(
        AdGroupItem("OLDIES","YOUR_OLDIES_GLOBAL_AD_GROUP_ID"),
        AdGroupItem("FUNNY","YOUR_FUNNY_GLOBAL_AD_GROUP_ID"),
        AdGroupItem("GOSPEL","YOUR_GOSPEL_GLOBAL_AD_GROUP_ID")
    )
}
