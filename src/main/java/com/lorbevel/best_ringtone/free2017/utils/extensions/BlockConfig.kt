/*
 * Holds six per-source integer counts: two each for the first two sources and one for the rest.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

data class BlockConfig(
    val fromCateMood: Int = 2,
    val fromHashtag: Int = 2,
    val fromRegionAge: Int = 1,
    val fromTopdown: Int = 1,
    val fromTrending: Int = 1,
    val fromNewItems: Int = 1
)
