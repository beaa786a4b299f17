/*
 * Lists content sources, each mapped to its display string; getValue(x) returns x.value, so
 * DATA_SITE gives RingSite.
 */
package com.tp.tracking.event

enum class ContentType(val value: String) {
    ADS("Ads"),
    DATA_PRO("RingPro"),
    DATA_SITE("RingSite"),
    RING_GLOBAL("RingGlobal"),
    RING_HASHTAG("RingHashtag"),
    RING_AI("RingAI");

    companion object {
        fun getValue(appType: ContentType): String = appType.value
    }
}
