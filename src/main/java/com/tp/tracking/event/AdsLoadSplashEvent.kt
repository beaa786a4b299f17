/*
 * Builds one event holding content type, load state, load time, age, order, segment and session
 * id. builder() gives a fresh Builder, chained setters fill it, and build() copies the values into
 * private annotated fields and calls validate(). When left unset, content type is DATA_SITE and
 * order and session id are zero, while load state, load time and age stay null.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * The private constructor leaves build() as the only way to create an instance.
 */
class AdsLoadSplashEvent private constructor(builder: Builder) : BaseEvent<AdsLoadSplashEvent.Builder>(builder) {
    @PropertyTag(key = "tp_content_type")
    @PropertyKey
    private var contentType: ContentType = builder.contentType

    @PropertyTag(key = "tp_load_state")
    private var loadState: Int? = builder.loadState

    @PropertyTag(key = "tp_time_load")
    private var timeLoad: Int? = builder.timeLoad

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId

    class Builder : BaseBuilder<Builder>() {
        var eventOder: Int = 0

        var userSegment: String? = null

        var contentType: ContentType = ContentType.DATA_SITE

        var loadState: Int? = null
        var timeLoad: Int? = null
        var ageUser: AgeUser? = null
        var cdpSessionId: Long = 0L

        /**
         * loadState and timeLoad take non-null Ints, so these setters cannot reset a value to
         * null; only assigning the public var can.
         */
        fun loadState(loadState: Int) = apply {
            this.loadState = loadState
        }
        fun timeLoad(timeLoad: Int) = apply {
            this.timeLoad = timeLoad
        }
        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }
        fun segmentUser(segmentUser: String?) = apply {
            this.userSegment = segmentUser
        }
        fun contentType(contentType: ContentType) = apply {
            this.contentType = contentType
        }
        // AGE_NONE leaves the age unset
        fun ageUser(ageUser: AgeUser) = apply {
            // Skipping AGE_NONE means a later ageUser(AGE_NONE) keeps whatever age was set before.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun cdpSessionId(cdpSessionId: Long) = apply {
            this.cdpSessionId = cdpSessionId
        }

        fun build(): AdsLoadSplashEvent {
            // Values are copied at this point, so later builder changes do not reach this event.
            val event = AdsLoadSplashEvent(this)
            event.validate()
            return event
        }

    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
