package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class LoadCountryEvent private constructor(builder: Builder) :
    BaseEvent<LoadCountryEvent.Builder>(builder) {

    @PropertyTag(key = "tp_wait_time")
    private val waitime: Int?

    @PropertyTag(key = "tp_load_status")
    private val loadStatus: StatusType?

    @PropertyTag(key = "tp_load_type")
    private val countryType: COUNTRY_TYPE?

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
        waitime = builder.waitime
        loadStatus = builder.loadStatus
        countryType = builder.loadType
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
        var loadStatus: StatusType? = null
        /**
         * Defaults to null, unlike the -1 in LoadConfigEvent; tp_wait_time stays null unless
         * waitingTime gets a start time.
         */
        var waitime: Int? = null
        var loadType: COUNTRY_TYPE? = null
        var ageUser: AgeUser? = null
        var eventOder = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0
        /**
         * Passes in the [StatusType]
         * Result of loading the country
         *
         * @param loadStatus  [StatusType] of the load
         */
        fun loadStatus(loadStatus: StatusType?): Builder {
            this.loadStatus = loadStatus
            return this
        }

        /**
         * Computes the wait time from a start timestamp
         *
         * @param waitingTime  start time in milliseconds, or null for no wait time
         */
        fun waitingTime(waitingTime: Long?): Builder {
            // A null start sets waitime back to null, even after an earlier call. Otherwise it is
            // elapsed ms, e.g. a start 2000 ms ago gives 2000; toInt() keeps only spans up to
            // Int.MAX_VALUE unchanged.
            waitime =
                    if (waitingTime != null) (System.currentTimeMillis() - waitingTime).toInt() else null
            return this
        }

        /**
         * Passes in the [COUNTRY_TYPE]
         *
         * @param countryType [COUNTRY_TYPE] of the load
         */
        fun countryType(countryType: COUNTRY_TYPE): Builder {
            loadType = countryType
            return this
        }

        /**
         * Passes in the [AgeUser]
         * Ignored for [AgeUser.AGE_NONE]
         *
         * @param ageUser [AgeUser] for segment
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is skipped, so it never replaces a range set before, and age stays null if
            // nothing else is passed.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }
        fun segmentUser(segmentUser: String?):Builder{
            userSegment = segmentUser
            return this
        }

        /**
         * Build
         *
         * Supply all your data here
         *
         * @return the validated event
         */
        fun build(): LoadCountryEvent {
            // init copies the builder's fields, so later builder calls don't change this event;
            // validate() runs before it is returned.
            val event = LoadCountryEvent(this)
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
