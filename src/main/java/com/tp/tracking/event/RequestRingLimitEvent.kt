/*
 * Describes a ring-limit event with a type string, age range, screen order, user segment and
 * session id. Builder collects values through chainable setters. build() constructs through the
 * private constructor, which copies them in init, then calls validate() before returning the
 * event.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * @property eventOder         Giá trị 0, 1, 2... thứ tự xuất hiện màn hình
 * @property userSegment       người dùng thuộc phân khúc nào
 * @property cdpSessionId      mã cdpSession
 */
@Suppress("unused")
class RequestRingLimitEvent private constructor(builder: Builder) :
    BaseEvent<RequestRingLimitEvent.Builder>(builder) {

    /**
     * Declared null but replaced in init by the builder's type, which stays null if type() was not
     * called.
     */
    @PropertyTag(key = "tp_type")
    private var type: String? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long

    init {
        type = builder.type
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {
        var type: String? = null
        var ageUser: AgeUser? = null
        /**
         * Order and session id that are never set reach the event as 0.
         */
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun type(type: String) = apply {
            this.type = type
        }

        /**
         * AGE_NONE is dropped, leaving ageUser null unless an earlier call set another age.
         */
        fun ageUser(ageUser: AgeUser) = apply {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }

        fun segmentUser(segmentUser: String?) = apply {
            this.userSegment = segmentUser
        }

        fun cdpSessionId(cdpSessionId: Long) = apply {
            this.cdpSessionId = cdpSessionId
        }

        /**
         * Each event is validated here before it is returned.
         */
        fun build(): RequestRingLimitEvent {
            val event = RequestRingLimitEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
