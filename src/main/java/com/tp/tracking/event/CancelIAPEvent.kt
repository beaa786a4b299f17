/*
 * Describes a cancelled in-app purchase as a tracking event whose fields carry PropertyTag keys.
 * Callers start from builder(), set values through the chainable Builder methods, and call
 * build(). build() hands the builder to the private constructor, which copies each field, and then
 * runs validate() on the result before returning it. Nullable values that were never set stay
 * null, while eventOder and cdpSessionId fall back to 0.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class CancelIAPEvent : BaseEvent<CancelIAPEvent.Builder> {
    @PropertyTag(key = "tp_cancel_status")
    private val cancelStatus: StatusType?

    @PropertyTag(key = "tp_pack_type")
    private val packType: String?

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long

    /**
     * Reachable only through Builder.build(), so every instance comes from a builder and passes
     * through validate() before a caller sees it.
     */
    private constructor(builder: Builder) : super(builder) {
        cancelStatus = builder.cancel
        packType = builder.packType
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

    class Builder : BaseBuilder<Builder>() {
        var cancel: StatusType? = null

        fun cancelIAP(cancel: StatusType): Builder {
            this.cancel = cancel
            return this
        }

        var packType: String? = null

        fun packTypeIAP(type: String): Builder {
            this.packType = type
            return this
        }

        var ageUser: AgeUser? = null

        /**
         * AGE_NONE is ignored rather than stored, so the field stays null or keeps an earlier
         * value; ageUser(X) followed by ageUser(AGE_NONE) leaves X.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        var eventOder: Int = 0

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        var userSegment: String? = null

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        var cdpSessionId: Long = 0

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        /**
         * validate() runs on the built object, after the constructor has copied all fields.
         */
        fun build(): CancelIAPEvent {
            val obj = CancelIAPEvent(this)
            obj.validate()
            return obj
        }


    }

}
