/*
 * Describes a permission tracking event assembled through a fluent Builder. build() hands the
 * builder to the private constructor, which copies every builder value once into a property-tagged
 * field, and then runs validate() from BaseEvent, so all setters must be called before build().
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class PermissionCmpEvent private constructor(builder: Builder) :
    BaseEvent<PermissionCmpEvent.Builder>(builder) {

    companion object {
        fun builder() = Builder()
    }

    @PropertyKey
    @PropertyTag(key = "tp_status")
    private var status: StatusType? = builder.status

    @PropertyTag(key = "tp_wait_time")
    private val waitime: Int? = builder.waitime

    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = builder.cdpSessionId

    class Builder : BaseBuilder<Builder>() {
        var waitime: Int? = null
        var status: StatusType? = null
        /**
         * Event order and session id default to 0 when their setters are not called.
         */
        var eventOder: Int = 0
        var ageUser: AgeUser? = null
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun status(statusType: StatusType): Builder {
            this.status = statusType
            return this
        }

        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE leaves the age range unchanged, and it is null by default.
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

        /**
         * Unlike the open-app event, this stores the given duration itself rather than the time
         * elapsed since it. Null becomes 0, and Long.toInt keeps only the low 32 bits, so values
         * outside the Int range wrap.
         */
        fun waitingTime(waitingTime: Long?): Builder {
            this.waitime = waitingTime?.toInt() ?: 0
            return this
        }

        fun build(): PermissionCmpEvent {
            val event = PermissionCmpEvent(this)
            event.validate()
            return event
        }
    }
}
