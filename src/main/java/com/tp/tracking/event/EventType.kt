/*
 * Lists the event categories, each carrying the label string that getValue returns.
 */
package com.tp.tracking.event

enum class EventType(val value: String) {
    ADS("Ads"),
    CONTENT("Content"),
    KEYWORD("Keyword"),
    Other("Other");

    companion object {
        fun getValue(eventType: EventType): String {
            return eventType.value
        }
    }
}
