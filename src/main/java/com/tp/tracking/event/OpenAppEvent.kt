/*
 * Describes an app-open tracking event built through a fluent Builder. The setters fill the
 * builder's fields, and build() passes the builder to the private constructor, which copies each
 * value once into a field tagged with its property key. build() then calls validate() from
 * BaseEvent. Because the event reads the builder only at construction, every setter must run
 * before build().
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class OpenAppEvent private constructor(builder: Builder) :
    BaseEvent<OpenAppEvent.Builder>(builder) {

    companion object {
        fun builder() = Builder()
    }

    @PropertyTag(key = "tp_open_time")
    private val openTime: Int? = builder.openTime

    @PropertyTag(key = "tp_wait_time")
    private val waitime: Int? = builder.waitime

    @PropertyTag(key = "tp_load_home_done")
    private val loadHomeDone: StatusType? = builder.loadHomeDone

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = builder.cdpSessionId

    @PropertyTag(key = "tp_country")
    private val country: String? = builder.country

    class Builder : BaseBuilder<Builder>() {
        var openTime: Int? = null
        var waitime: Int? = null
        var loadHomeDone: StatusType? = null
        var ageUser: AgeUser? = null
        /**
         * eventOder and cdpSessionId default to 0 rather than null when their setters are never
         * called.
         */
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0
        var country: String? = null

        fun openTime(openTime: Int): Builder {
            this.openTime = openTime
            return this
        }

        fun loadHomeDone(homeDone: StatusType): Builder {
            this.loadHomeDone = homeDone
            return this
        }

        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is ignored, so the previous value is kept, which is null unless set
            // earlier.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun country(country: String): Builder {
            this.country = country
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
         * Takes a start timestamp in epoch milliseconds and stores the time elapsed until now: a
         * start 1500 ms ago gives 1500, and null sets waitime to null.
         */
        fun waitingTime(waitingTime: Long?): Builder {
            this.waitime =
                waitingTime?.let { (System.currentTimeMillis() - it).toInt() }
            return this
        }

        /**
         * Each call creates a new event from the builder's current values.
         */
        fun build(): OpenAppEvent {
            val event = OpenAppEvent(this)
            event.validate()
            return event
        }
    }
}
