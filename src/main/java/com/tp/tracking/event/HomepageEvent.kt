package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * Only created through Builder.build(). Every property is private and copied from the builder
 * once, then validate() runs.
 */
class HomepageEvent private constructor(builder: Builder):
    BaseEvent<HomepageEvent.Builder>(builder) {

    companion object {
        fun builder() = Builder()
    }

    /**
     * Builder using builder pattern to init all property
     *
     */
    class Builder: BaseBuilder<Builder>() {
        /**
         * Set through firstDisplay(); null unless that is called.
         */
        var fistDisplay: HomepageDisplay? = null

        var secondDisplay: HomepageDisplay? = null

        /**
         * retryDefault() takes a non-null type, so once set this returns to null only by direct
         * assignment.
         */
        var retry: RetryHomepageType? = null

        var ageUser: AgeUser? = null

        var eventOder = 0

        var userSegment: String? = null

        var cdpSessionId: Long = 0

        /**
         * Register or update session CDP id
         *
         * @param cdpSessionId is session CDP ID.
         */
        fun cdpSessionId(cdpSessionId: Long) = this
            .apply { this.cdpSessionId = cdpSessionId }

        /**
         * Register or update first display,
         *
         * @param fistDisplay is which load first. default = null
         */
        fun firstDisplay(fistDisplay: HomepageDisplay?) = this
            .apply { this.fistDisplay = fistDisplay }

        /**
         * Register or update second display,
         *
         * @param secondDisplay is which load second. default = null
         */
        fun secondDisplay(secondDisplay: HomepageDisplay?) = this
            .apply { this.secondDisplay = secondDisplay }

        /**
         * Register or update segment user,
         *
         * @param segmentUser is type string, default = null
         */
        fun segmentUser(segmentUser: String?) = this
            .apply { this.userSegment = segmentUser }

        /**
         * Register or update retry type,
         *
         * @param retryType is retry type of the homepage load. default = null
         */
        fun retryDefault(retryType: RetryHomepageType) = this
            .apply { this.retry = retryType }


        /**
         * Register  AGE value,
         *
         * @param ageUser range age of user, default = null.
         */
        fun ageUser(ageUser: AgeUser) = this.apply {
            // AGE_NONE is ignored, so an earlier age range is kept and a never-set age stays null.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        /**
         * Register event order,
         *
         * @param eventOder event order of action. default = 0.
         */
        fun eventOrder(eventOder: Int) = this.apply { this.eventOder = eventOder }

        /**
         * validate() sees the event after every property has been copied from the builder.
         */
        fun build(): HomepageEvent {
            val event = HomepageEvent(this)
            event.validate()
            return event
        }
    }

    //Homepage display config value by status
    @PropertyTag(key = "tp_first_display")
    @PropertyKey
    private val configStatus: HomepageDisplay? = builder.fistDisplay


    //Homepage display config value by config from
    @PropertyTag(key = "tp_second_display")
    @PropertyKey
    private val configFrom: HomepageDisplay? = builder.secondDisplay

    //Retry type of the homepage load
    @PropertyTag(key = "tp_is_retry_default")
    private val retry: RetryHomepageType? = builder.retry

    /**
     * Null when ageUser() was never called or only received AGE_NONE.
     */
    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    /**
     * 0 unless eventOrder() was called.
     */
    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    /**
     * 0 unless cdpSessionId() was called.
     */
    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId
}
