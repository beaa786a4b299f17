/*
 * Builds a tracking event for viewing the request list, carrying processing, finished and cancel
 * counts along with session id, source UI, age range, event order and segment. Callers chain
 * setters on a Builder from builder() and finish with build(), which constructs the event from the
 * builder's current fields and then runs validate() on it. Each private val is read from the
 * builder once at construction and tagged with a PropertyTag key. The session id and event order
 * also carry PropertyKey.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class ViewRequestListEvent private constructor(builder: Builder) :
    BaseEvent<ViewRequestListEvent.Builder>(builder) {

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private val cdpSessionId = builder.cdpSessionId

    @PropertyTag(key = "tp_from_ui")
    private val fromUI = builder.fromUI

    @PropertyTag(key = "tp_processing_count")
    private val processingCount = builder.processingCount

    @PropertyTag(key = "tp_finished_count")
    private val finishedCount = builder.finishedCount

    @PropertyTag(key = "tp_cancel_count")
    private val cancelCount = builder.cancelCount

    /**
     * Stays null if ageUser() only ever received AGE_NONE, since that setter skips it.
     */
    @PropertyTag(key = "tp_range_age")
    private val age = builder.ageUser

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private val eventOder = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private val userSegment = builder.userSegment

    class Builder : BaseBuilder<Builder>() {

        /**
         * Session id and event order default to 0 rather than null, so they hold a value even when
         * never set.
         */
        var cdpSessionId = 0L
        var fromUI: String? = null
        var processingCount: Int? = null
        var finishedCount: Int? = null
        var cancelCount: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        fun fromUI(fromUI: String): Builder {
            this.fromUI = fromUI
            return this
        }

        fun processingCount(processingCount: Int): Builder {
            this.processingCount = processingCount
            return this
        }

        fun finishedCount(finishedCount: Int): Builder {
            this.finishedCount = finishedCount
            return this
        }

        fun cancelCount(cancelCount: Int): Builder {
            this.cancelCount = cancelCount
            return this
        }

        /**
         * Passing AGE_NONE leaves the previous value untouched instead of overwriting it.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
            return this
        }


        /**
         * Takes a nullable String, so passing null clears the segment.
         */
        fun segmentUser(segmentUser: String?): Builder {
            this.userSegment = segmentUser
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun build(): ViewRequestListEvent {
            return ViewRequestListEvent(this).apply { validate() }
        }
    }

    companion object {
        fun builder() = Builder()
    }
}
