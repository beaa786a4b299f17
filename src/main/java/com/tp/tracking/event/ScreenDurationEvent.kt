/*
 * Describes time spent on a screen: screen name and time, plus hashtag, age range, user segment,
 * event order and session id, each tagged with a tp_ key. Callers chain Builder setters from
 * builder() and call build(), which constructs the event from the builder's current values and
 * then runs validate(). hashtagName has no chained setter in the Builder, so it is set only by
 * assigning the public var directly.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class ScreenDurationEvent private constructor(builder: Builder) :
    BaseEvent<ScreenDurationEvent.Builder>(builder) {

    @PropertyTag(key = "tp_screen_name")
    @PropertyKey
    private var screenName: String? = builder.screenName

    @PropertyTag(key = "tp_screen_time")
    private var screenTime: Int? = builder.screenTime

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag(key = "tp_hashtag_name")
    private var hashtagName: String? = builder.hashtagName

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId


    class Builder : BaseBuilder<Builder>() {
        var screenName: String? = null
        var screenTime: Int? = null
        var ageUser: AgeUser? = null
        /**
         * eventOder and cdpSessionId default to 0 when their setters are never called; the
         * nullable fields default to null.
         */
        var eventOder: Int = 0
        var userSegment: String? = null
        var hashtagName: String? = null
        var cdpSessionId: Long = 0L

        /**
         * screenName requires a non-null String, while screenTime accepts null, which clears any
         * duration set earlier.
         */
        fun screenName(screenName: String) = apply { this.screenName = screenName }
        fun screenTime(screenTime: Int?) = apply { this.screenTime = screenTime }
        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }

        fun ageUser(ageUser: AgeUser) = apply {
            // AGE_NONE is ignored, so a previously set age, or null, stays.
            if (ageUser != AgeUser.AGE_NONE)
            this.ageUser = ageUser
        }

        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }
        fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }

        fun build(): ScreenDurationEvent {
            val event = ScreenDurationEvent(this)
            event.validate()
            return event
        }
    }

    companion object {

        fun builder(): Builder = Builder()
    }
}
