/*
 * Wraps a Keyword; the suggestion flag defaults to false when the caller omits it.
 */
package events

import com.lorbevel.best_ringtone.free2017.data.model.Keyword

class KeywordState(
    val keyword: Keyword,
    val isKeywordFromSuggestion: Boolean = false
)
