/*
 * Builds one ad-click tracking event carrying the ad unit, ad type, position, age range, event
 * order, segment, content type and session id. The object is made only through builder() and
 * Builder.build(). build() creates the event with the private constructor, whose init block copies
 * every builder field, and then calls validate(). Fields tagged PropertyKey here are eventOder,
 * contentType and cdpSessionId, and every stored field has a PropertyTag key.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class AdsClickEvent private constructor(builder: Builder) : BaseEvent<AdsClickEvent.Builder>(builder) {
    @PropertyTag(key = "tp_ad_unit_id")
    private var adUnitId: String?

    @PropertyTag(key = "tp_ads_type")
    private var adsType: String?

    @PropertyTag(key = "tp_ads_position")
    private var adPosition: String?

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int

    /**
     * Holds whatever segmentUser() last received, including null.
     */
    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyKey
    @PropertyTag(key = "tp_content_type")
    private var contentType = ContentType.DATA_SITE

    /**
     * Defaults to 0 when cdpSessionId() is never called, because the builder's value is copied
     * as-is.
     */
    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long

    /**
     * The adUnit, adType and adPosition setters accept only non-null strings, but the fields start
     * as null, so an unset value reaches the event as null.
     */
    class Builder : BaseBuilder<Builder>() {
        var adUnit: String? = null
        var adType: String? = null
        var adPosition: String? = null
        var ageUser: AgeUser? = null
        var eventOder = 0
        var userSegment: String? = null
        var contentType = ContentType.DATA_SITE
        var cdpSessionId: Long = 0

        fun adUnit(adUnit: String): Builder {
            this.adUnit = adUnit
            return this
        }

        fun adType(adType: String): Builder {
            this.adType = adType
            return this
        }

        fun adPosition(adPosition: String): Builder {
            this.adPosition = adPosition
            return this
        }

        /**
         * AGE_NONE leaves the stored age unchanged: an earlier real age survives, and otherwise
         * the age stays null.
         */
        fun ageUser(ageUser: AgeUser): Builder {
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
            userSegment = segmentUser
            return this
        }

        fun contentType(contentType: ContentType): Builder {
            this.contentType = contentType
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        /**
         * The instance is fully populated by init before validate() is called, so validation sees
         * every builder value.
         */
        fun build(): AdsClickEvent {
            val event = AdsClickEvent(this)
            event.validate()
            return event
        }
    }

    init {
        adUnitId = builder.adUnit
        adsType = builder.adType
        adPosition = builder.adPosition
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        // Overwrites the DATA_SITE field initializer, which runs first because it is declared
        // above this init block. Since the builder also defaults to DATA_SITE, the result stays
        // DATA_SITE unless contentType() was called.
        contentType = builder.contentType
        cdpSessionId = builder.cdpSessionId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
