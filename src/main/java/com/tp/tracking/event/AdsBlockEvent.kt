/*
 * Builds one ads-block tracking event from values staged in the nested Builder. Callers get a
 * Builder from builder(), chain its setters, then call build(). build() runs the private
 * constructor, whose init block copies every builder field into the event, and then calls
 * validate() before returning the event. Each stored field carries a PropertyTag key, and only
 * cdpSessionId is also marked PropertyKey.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class AdsBlockEvent private constructor(builder: Builder) : BaseEvent<AdsBlockEvent.Builder>(builder) {
    @PropertyTag(key = "tp_open_time")
    private var openTime: Int?

    @PropertyTag(key = "tp_recheck_result")
    private var recheckResult: Int?

    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long

    /**
     * Builder defaults pass straight into the event: Int? and String? fields left unset stay null,
     * while eventOder and cdpSessionId start at 0.
     */
    class Builder : BaseBuilder<Builder>() {
        var ageUser: AgeUser? = null
        var openTime: Int? = null
        var recheckResult: Int? = null
        var eventOder = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun openTime(openTime: Int?): Builder {
            this.openTime = openTime
            return this
        }

        fun recheckResult(recheckResult: Int?): Builder {
            this.recheckResult = recheckResult
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        /**
         * AGE_NONE is dropped rather than stored, so ageUser(X) followed by ageUser(AGE_NONE)
         * keeps X, and a builder that is never given another age leaves age null.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        /**
         * validate() runs only after the init block has copied the builder values, so it sees the
         * event's final field state.
         */
        fun build(): AdsBlockEvent {
            val event = AdsBlockEvent(this)
            event.validate()
            return event
        }
    }

    /**
     * Runs after BaseEvent's constructor has received the same builder. The copy happens once, so
     * reassigning builder fields later does not change this event.
     */
    init {
        openTime = builder.openTime
        recheckResult = builder.recheckResult
        eventOder = builder.eventOder
        age = builder.ageUser
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
