/*
 * Describes a reward click carrying only age range, user segment, session id and event order, each
 * tagged with a tp_ key. builder() returns a Builder whose chained setters fill its fields;
 * build() constructs the event from them and runs validate() before returning it. Values are
 * copied once at construction, so later builder changes do not affect a built event.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class RewardClickEvent private constructor(builder: Builder) :
    BaseEvent<RewardClickEvent.Builder>(builder) {

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    class Builder : BaseBuilder<Builder>() {
        var ageUser: AgeUser? = null
        var userSegment: String? = null
        var eventOder: Int = 0
        var cdpSessionId: Long = 0L

        fun ageUser(ageUser: AgeUser) = apply {
            // AGE_NONE is skipped, so the previously set age, or null, stays.
            if (ageUser != AgeUser.AGE_NONE)
            this.ageUser = ageUser
        }

        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }

        fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }
        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }

        fun build(): RewardClickEvent {
            // The constructor copies the builder's current values; validate() then runs on the
            // finished event.
            val event = RewardClickEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
