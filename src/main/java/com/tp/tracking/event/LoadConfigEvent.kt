/*
 * Records the outcome of a configuration load as a tracking event whose fields carry PropertyTag
 * keys. Callers take a Builder from builder(), chain setters that each return that Builder, and
 * call build(). build() constructs the event from the Builder's current values and runs validate
 * on it before returning it. The private constructor leaves build as the only way shown to make
 * one.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * Status, source, event order and cdpSessionId carry PropertyKey besides their tag; wait time, age
 * and segment carry only a tag.
 */
class LoadConfigEvent private constructor(builder: Builder) : BaseEvent<LoadConfigEvent.Builder>(builder) {


    @PropertyTag(key = "tp_load_status")
    @PropertyKey
    private  val configStatus: LoadConfigType?

    @PropertyTag(key = "tp_config_from")
    @PropertyKey
    private  val configFrom: ConfigFrom?

    @PropertyTag(key = "tp_wait_time")
    private  val waitime: Int?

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


    /**
     * Reads each Builder field once, so changing the Builder after build leaves this event as it
     * was.
     */
    init {
        configStatus = builder.configDone
        configFrom = builder.configFrom
        waitime = builder.waitime
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }


    class Builder : BaseBuilder<Builder?>() {
        var configDone: LoadConfigType? = null
        var configFrom: ConfigFrom? = null
        /**
         * Starts at -1 rather than null, so an event built without waitingTime still carries -1
         * under tp_wait_time.
         */
        var waitime: Int? = -1
        var ageUser: AgeUser? = null
        var eventOder = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        /**
         * Passes in the [LoadConfigType]
         * Result of loading the config
         *
         * @param loadStatus  [LoadConfigType] of the load
         */
        fun loadConfigStatus(loadStatus: LoadConfigType): Builder {
            configDone = loadStatus
            return this
        }
        fun segmentUser(segmentUser: String?):Builder{
            userSegment = segmentUser
            return this
        }



        fun configFrom( from :ConfigFrom):Builder{
            configFrom = from
            return this
        }

        /**
         * Computes the wait time from a start timestamp
         *
         * @param waitingTime  start time in milliseconds
         */
        fun waitingTime(waitingTime: Long): Builder {
            // Elapsed milliseconds since the given start, e.g. a start 1500 ms before the call
            // gives 1500; toInt keeps only the low 32 bits, so larger gaps wrap around.
            waitime = (System.currentTimeMillis() - waitingTime).toInt()
            return this
        }



        /**
         * Passes in the [AgeUser]
         * Ignored for [AgeUser.AGE_NONE]
         * @param ageUser [AgeUser] for segment
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE leaves the previous value, which is null by default.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        /**
         * Build
         *
         * Supply all your data here
         *
         * @return the validated event
         */
        fun build(): LoadConfigEvent {
            val event = LoadConfigEvent(this)
            event.validate()
            return event
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

    }


}
