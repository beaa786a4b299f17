/*
 * Holds one ringtone record as a data class, so equals, hashCode and copy are generated from all
 * eight constructor properties.
 */
package com.lorbevel.best_ringtone.free2017.data.model

data class AiRingModel(
    val id: String,
    val name: String,
    var onlineRing: Int = 1,
    var urlFull: String,
    var file: String? = null,
    var waitingTimeDown: Int = -1,
    var hashtag1: String? = null,
    var hashtag2: String? = null
)
