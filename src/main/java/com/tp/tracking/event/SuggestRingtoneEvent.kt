/*
 * Collects the values for one suggest-ringtone tracking event in a Builder and copies them into an
 * event whose fields each carry a @PropertyTag key such as "tp_hashtag_name". Callers get a
 * Builder from builder(), chain setters, then call build(), which constructs the event and runs
 * the inherited validate() before returning it; the private constructor makes build() the way to
 * create one from outside.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class SuggestRingtoneEvent private constructor(builder: Builder) : BaseEvent<SuggestRingtoneEvent.Builder>(builder) {
    @PropertyTag(key = "tp_hashtag_name")
    var hashTagName: String? = null

    @PropertyTag(key = "tp_show_again")
    var showAgain: Int? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the field declarations, or their nulls and zeros would overwrite the builder's values.
     * Later changes to the builder do not reach an event already built.
     */
    init {
        this.hashTagName = builder.hashTagName
        this.showAgain = builder.showAgain
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {

        /**
         * These are public vars, so a caller can assign them directly, which bypasses the AGE_NONE
         * check in ageUser().
         */
        var hashTagName: String? = null
        var showAgain: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0
        fun hashTagName(hashTagName: String): Builder {
            this.hashTagName = hashTagName
            return this
        }

        fun showAgain(showAgain: Int): Builder {
            this.showAgain = showAgain
            return this
        }

        // AGE_NONE leaves the previously set age untouched
        fun ageUser(ageUser: AgeUser): Builder {
            // If AGE_NONE is the only value ever passed, ageUser stays null and the built event's
            // age is null.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            this.userSegment = segmentUser
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        fun build(): SuggestRingtoneEvent {
            val suggestRingtoneEvent = SuggestRingtoneEvent(this)
            // Any exception thrown by validate() propagates out of build(), so no event is
            // returned in that case.
            suggestRingtoneEvent.validate()
            return suggestRingtoneEvent
        }
    }

    companion object {

        fun builder(): Builder {
            return Builder()
        }
    }
}
