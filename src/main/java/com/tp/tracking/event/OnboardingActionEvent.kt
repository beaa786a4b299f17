/*
 * Captures one onboarding step. builder() returns a Builder, its chained setters record the
 * values, and build() hands the Builder to the private constructor. The init block copies those
 * values into the tagged fields, and then validate() runs on the finished event before it is
 * returned. Each build() call creates a new event from the Builder's current values, so one
 * Builder can produce several events.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class OnboardingActionEvent private constructor(builder: Builder) :
  BaseEvent<OnboardingActionEvent.Builder>(builder) {
    @PropertyTag(key = "tp_step_name")
    private var stepName: String? = null

    @PropertyTag(key = "tp_selected_items")
    private var selectedItems: String? = null

    /**
     * Null means itemCount() was never called or was given null. A count of 0 is kept as 0.
     */
    @PropertyTag(key = "tp_item_count")
    private var itemCount: Int? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = 0

    /**
     * Runs after the field initializers, so every value copied here replaces the declared default.
     */
    init {
        stepName = builder.stepName
        selectedItems = builder.selectedItems
        itemCount = builder.itemCount
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {
        var stepName: String? = null
        var selectedItems: String? = null
        var itemCount: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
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

        fun stepName(stepName: String?): Builder {
            this.stepName = stepName
            return this
        }

        fun selectedItems(selectedItems: String?): Builder {
            this.selectedItems = selectedItems
            return this
        }

        fun itemCount(itemCount: Int?): Builder {
            this.itemCount = itemCount
            return this
        }

        /**
         * AGE_NONE is ignored and leaves the age unset.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // Example: with ageUser left unset, ageUser(AGE_NONE) keeps it null, so the event
            // carries no age.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun build(): OnboardingActionEvent {
            val event = OnboardingActionEvent(this)
            // validate() sees the values copied by init, since the constructor has finished by
            // this point.
            event.validate()
            return event
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
