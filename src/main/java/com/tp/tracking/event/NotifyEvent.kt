/*
 * Builds a notification event in three steps. builder() gives a fresh Builder, and chained setters
 * store values on it. build() passes the Builder to the private constructor, whose init copies
 * each value into the matching tagged field, and then validate() runs. The event's own field
 * initializers are overwritten this way, so the Builder's defaults are the ones that reach a built
 * event. Nothing links the two afterwards, so later changes to the Builder do not touch an event
 * already built.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class NotifyEvent private constructor(builder: Builder) :
  BaseEvent<NotifyEvent.Builder>(builder) {
    @PropertyTag(key = "tp_ntf_message")
    private var notifyMessage: String = "N"

    @PropertyTag(key = "tp_ntf_type")
    private var notifyType: String? = null

    /**
     * This field is declared without a value, so the init block must assign it. It stays null
     * unless notifyFrom() was called on the Builder.
     */
    @PropertyTag(key = "tp_ntf_from")
    private val notifyFrom: NOTIFY_FROM?

    @PropertyTag(key = "tp_ntf_action")
    private val notifyAction: NOTIFY_ACTION?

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

    init {
        notifyType = builder.notifyType
        notifyFrom = builder.notifyFrom
        notifyAction = builder.notifyAction
        notifyMessage = builder.notifyMessage
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {
        var notifyType: String? = null
        var notifyFrom: NOTIFY_FROM? = null
        var notifyAction: NOTIFY_ACTION? = null
        /**
         * Defaults to "N", and the event keeps "N" when notifyMessage() is never called.
         */
        var notifyMessage: String = "N"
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

        fun notifyType(type: String): Builder {
            this.notifyType = type
            return this
        }

        fun notifyFrom(from: NOTIFY_FROM): Builder {
            this.notifyFrom = from
            return this
        }

        fun notifyAction(action: NOTIFY_ACTION): Builder {
            this.notifyAction = action
            return this
        }

        fun notifyMessage(notifyMessage: String): Builder {
            this.notifyMessage = notifyMessage
            return this
        }

        /**
         * AGE_NONE is ignored and leaves the age unset.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // Example: ageUser(X) followed by ageUser(AGE_NONE) leaves X in place, because the
            // second call changes nothing.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun build(): NotifyEvent {
            val event = NotifyEvent(this)
            // Runs after init has copied every Builder value, so validate() sees the final field
            // values.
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
