/*
 * Describes a ring request event carrying the requesting UI, request status, age range, screen
 * order, user segment and session id. The nested Builder collects these through chainable setters.
 * build() runs the private constructor, whose init copies each builder field, then validates the
 * event.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * @property fromUI            Ui request
 * @property eventOder         Giá trị 0, 1, 2... thứ tự xuất hiện màn hình
 * @property userSegment       người dùng thuộc phân khúc nào
 * @property cdpSessionId      mã cdpSession
 */
@Suppress("unused")
class RequestRingEvent private constructor(builder: Builder) : BaseEvent<RequestRingEvent.Builder>(builder) {

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null

    /**
     * Holds -1 when statusRequest() was never called, because the builder's status starts at -1.
     */
    @PropertyTag(key = "tp_request_status")
    private var statusRequest: Int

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
        fromUI = builder.fromUI
        statusRequest = builder.status
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {

        var fromUI: String? = null
        var ageUser: AgeUser? = null
        /**
         * eventOder and cdpSessionId stay 0 when their setters are not called.
         */
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0
        var status: Int = -1

        fun fromUI(fromUI: String) = apply {
            this.fromUI = fromUI
        }

        /**
         * Passing AGE_NONE leaves ageUser unchanged, so the event's age stays null unless another
         * value was set.
         */
        fun ageUser(ageUser: AgeUser) = apply {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun statusRequest(status: Int) = apply {
            this.status = status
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
         * Validation happens before the event is returned to the caller.
         */
        fun build(): RequestRingEvent {
            val event = RequestRingEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
