/*
 * Enumerates kinds of search with string values; getValue(HASHTAG) returns "hashtag", the same as
 * reading value.
 */
package com.tp.tracking.event

enum class SearchType(val value: String?) {
    KEYWORD("keyword"),
    COLLECTION("collection"),
    CATEGORY("category"),
    HASHTAG("hashtag"),
    ARTIST("artist");

    companion object {
        fun getValue(type: SearchType): String? = type.value
    }
}
