/*
 * Enumerates where a search started, each with a lowercase string; value is nullable though every
 * constant supplies one, e.g. getValue(RECENT_SEARCH) returns "recent_search".
 */
package com.tp.tracking.event

enum class SearchFrom(val value: String?) {
    KEYWORD("keyword"),
    SEARCH_TREND("search_trend"),
    SUGGESTION("suggestion"),
    ARTIST_SUGGESTION("artist_suggestion"),
    RECENT_SEARCH("recent_search"),
    SEARCH_RESULT_ARTIST("search_result_artist"
    );
    companion object {
        fun getValue(from: SearchFrom) = from.value
    }
}
