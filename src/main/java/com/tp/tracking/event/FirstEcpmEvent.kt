/*
 * Builds a first-eCPM tracking event using the same pattern as the other events. A private
 * constructor means instances come only from Builder.build(). The init block copies the six
 * builder values into fields tagged with PropertyTag keys, and only the event order and the
 * session id are also marked PropertyKey. build() calls validate() on the new event before
 * returning it. Values that are never set stay null, or 0 for the order and the session id.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class FirstEcpmEvent private constructor(builder: Builder) :
    BaseEvent<FirstEcpmEvent.Builder>(builder) {

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    @PropertyTag(key = "tp_first_ecpm")
    private var firstEcpm: Double? = null

    @PropertyTag(key = "tp_ads_type")
    private var adsType: String? = null

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    init {
        this.firstEcpm = builder.firstEcpm
        this.adsType = builder.adsType
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.age = builder.ageUser
        this.cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {
        var firstEcpm: Double? = null
        var adsType: String? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var ageUser: AgeUser? = null
        var cdpSessionId: Long = 0

        fun firstEcpm(firstEcpm: Double?): Builder {
            this.firstEcpm = firstEcpm
            return this
        }

        fun adsType(adsType: String?): Builder {
            this.adsType = adsType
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

        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is ignored, so age remains null, or keeps its previously set value.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        /**
         * A fresh event is built on every call, and it is validated only after the init copy has
         * finished.
         */
        fun build(): FirstEcpmEvent {
            val event = FirstEcpmEvent(this)
            event.validate()
            return event
        }
    }
}
