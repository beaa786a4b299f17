/*
 * Builds one ad lifecycle tracking event covering load, show, request and first-show statuses, ad
 * type, content type, position, index, code, age range, order, segment and session. Values are
 * staged in the nested Builder, and build() creates the event through the private constructor and
 * then calls validate(). The init block copies each builder field once, so the event is fixed at
 * build time. Nine fields are tagged PropertyKey, and all fields have PropertyTag keys.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class AdsEvent private constructor(builder: Builder) : BaseEvent<AdsEvent.Builder>(builder) {
    /**
     * The val fields have no initializers and get their single assignment in the init block below.
     */
    @PropertyKey
    @PropertyTag(key = "tp_ad_unit_id")
    private val adsUnit: String?

    @PropertyKey
    @PropertyTag(key = "tp_isload")
    private val isLoadAd: StatusType?

    @PropertyKey
    @PropertyTag(key = "tp_show")
    private val showStatus: StatusType?

    @PropertyKey
    @PropertyTag(key = "tp_ads_type")
    private val adType: AdsType?

    @PropertyKey
    @PropertyTag(key = "tp_content_type")
    private val contentType: ContentType?

    @PropertyTag(key = "tp_code_status")
    private var codeStatus: Int?

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int

    /**
     * Comes from the builder's requestAd, which starts as StatusType.NULL, so an event whose
     * request status was never set carries NULL here rather than null.
     */
    @PropertyTag(key = "tp_request_ads")
    private var requestAds: StatusType?

    @PropertyTag(key = "tp_ads_position")
    private var adPosition: String?

    @PropertyTag(key = "tp_first_show")
    private var firstShow: StatusType?

    @PropertyTag(key = "tp_ad_index")
    private var adIndex: Int?

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long

    /**
     * Defaults differ by field: load, show and request statuses start as StatusType.NULL, adType
     * as BANNER and contentType as ADS, while firstShow, adIndex, codeStatus, adPosition, ageUser
     * and userSegment stay null. eventOder and cdpSessionId start at 0.
     */
    class Builder : BaseBuilder<Builder>() {
        var adsUnit: String? = null
        var isLoadAds = StatusType.NULL
        var showAds = StatusType.NULL
        var adType = AdsType.BANNER
        var contentType = ContentType.ADS
        var codeStatus: Int? = null
        var ageUser: AgeUser? = null
        var eventOder = 0
        var requestAd = StatusType.NULL
        var adPosition: String? = null
        var firstShow: StatusType? = null
        var adIndex: Int? = null
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun adsUnit(adsUnit: String): Builder {
            this.adsUnit = adsUnit
            return this
        }

        fun loadAd(loadStatus: StatusType): Builder {
            isLoadAds = loadStatus
            return this
        }

        fun showAds(displayStatus: StatusType): Builder {
            showAds = displayStatus
            return this
        }

        fun adsType(adsType: AdsType): Builder {
            adType = adsType
            return this
        }

        fun codeStatus(code: Int?): Builder {
            codeStatus = code
            return this
        }

        /**
         * This overload accepts null, and null is not AGE_NONE, so ageUser(X) followed by
         * ageUser(null) clears the age to null, while ageUser(AGE_NONE) keeps X.
         */
        fun ageUser(ageUser: AgeUser?): Builder {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun requestAd(requestAd: StatusType): Builder {
            this.requestAd = requestAd
            return this
        }

        fun adPosition(position: String?): Builder {
            adPosition = position
            return this
        }

        /**
         * Unlike the other status setters, this one takes a nullable value and defaults to null,
         * so an unset first-show status stays null.
         */
        fun firstShow(isFirst: StatusType?): Builder {
            firstShow = isFirst
            return this
        }

        fun adIndex(index: Int?): Builder {
            adIndex = index
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        /**
         * validate() is called on the fully built instance, after the init block has copied every
         * builder value.
         */
        fun build(): AdsEvent {
            val event = AdsEvent(this)
            event.validate()
            return event
        }
    }

    /**
     * Runs after BaseEvent's constructor has received the same builder. The vals are assigned here
     * exactly once, and later builder changes do not affect this event.
     */
    init {
        adsUnit = builder.adsUnit
        isLoadAd = builder.isLoadAds
        showStatus = builder.showAds
        adType = builder.adType
        contentType = builder.contentType
        codeStatus = builder.codeStatus
        age = builder.ageUser
        eventOder = builder.eventOder
        requestAds = builder.requestAd
        adPosition = builder.adPosition
        firstShow = builder.firstShow
        adIndex = builder.adIndex
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
