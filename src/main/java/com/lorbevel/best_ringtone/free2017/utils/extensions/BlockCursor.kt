/*
 * Holds six mutable per-source integer indices, all starting at zero, which can be advanced in
 * place.
 */
package com.lorbevel.best_ringtone.free2017.utils.extensions

data class BlockCursor(
    var iCateMood: Int = 0,
    var iHashtag: Int = 0,
    var iRegionAge: Int = 0,
    var iTopdown: Int = 0,
    var iTrending: Int = 0,
    var iNewItems: Int = 0
)
