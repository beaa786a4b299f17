/*
 * Records one ad-load attempt as an event whose tagged fields are copied once from a Builder.
 * Callers get a Builder from builder(), chain setters that each return the same builder, and then
 * call build(). build() constructs the event and runs the inherited validate() before handing it
 * back. Values are read from the builder only during construction, so changing the builder
 * afterwards does not change an event that is already built.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class LoadAdsEvent private constructor(builder: Builder) : BaseEvent<LoadAdsEvent.Builder>(builder) {

    @PropertyKey
    @PropertyTag(key = "tp_ad_unit_id")
    private val adsUnit: String?

    @PropertyKey
    @PropertyTag(key = "tp_content_type")
    private val contentType: ContentType?

    @PropertyKey
    @PropertyTag(key = "tp_ads_type")
    private val adType: AdsType?

    @PropertyKey
    @PropertyTag(key = "tp_isload")
    private var status: StatusType?

    @PropertyTag(key = "tp_retry_count")
    private var retryCount: Int? = 0

    @PropertyTag(key = "tp_ads_position")
    private var adsPosition: String? = null

    @PropertyTag(key = "tp_wait_time")
    private var waitTime: Long? = null

    @PropertyTag(key = "tp_time_load_native")
    private var timeLoadNative: Int?

    @PropertyTag(key = "tp_order_load_native")
    private var orderLoadNative: Int?

    @PropertyTag(key = "tp_request_ads")
    private var requestAds: StatusType?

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


    companion object {
        fun builder(): Builder = Builder()
    }

    /**
     * Starts with non-null defaults for content type (ADS), ad type (BANNER), request status
     * (StatusType.NULL), and the wait and native counters (0), so an event built without those
     * setters reports these values. Unit, status, position, age and segment start null.
     */
    class Builder : BaseBuilder<Builder>() {

        var adsUnit: String? = null
        var contentType: ContentType = ContentType.ADS
        var adType: AdsType = AdsType.BANNER
        var status: StatusType? = null
        var retryCount: Int? = 0
        var adsPosition: String? = null
        var waitTime: Long? = 0
        var timeLoadNative: Int? = 0
        var orderLoadNative: Int? = 0
        var ageUser: AgeUser? = null
        /**
         * StatusType.NULL is an enum constant, not Kotlin null, and the property type is non-null,
         * so this field can never hold null.
         */
        var requestAd: StatusType = StatusType.NULL
        var eventOder = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0


        fun requestAd(requestAd: StatusType) = apply { this.requestAd = requestAd }

        fun build(): LoadAdsEvent {
            val loadAdsEvent = LoadAdsEvent(this)
            loadAdsEvent.validate()
            return loadAdsEvent
        }

        fun adsUnit(adsUnit: String) = apply { this.adsUnit = adsUnit }

        fun contentType(contentType: ContentType) = apply { this.contentType = contentType }

        fun adsType(adsType: AdsType) = apply { this.adType = adsType }

        fun status(statusType: StatusType) = apply { this.status = statusType }

        fun retryCount(retryCount: Int?) = apply { this.retryCount = retryCount }

        fun adsPosition(adsPosition: String?) = apply { this.adsPosition = adsPosition }

        /**
         * Passing null replaces the 0 default, so the event then carries no wait time.
         */
        fun waiTime(waiTime: Long?) = apply { this.waitTime = waiTime }
        fun timeLoadNative(timeLoadNative: Int?) = apply { this.timeLoadNative = timeLoadNative }

        /**
         * AGE_NONE is ignored and leaves the earlier value, while null is stored and clears any
         * age set before.
         */
        fun ageUser(ageUser: AgeUser?) = apply {
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
        }

        fun orderLoadNative(orderLoadNative: Int?) = apply { this.orderLoadNative = orderLoadNative }

        fun eventOrder(eventOder: Int) =
            apply { this.eventOder = eventOder }

        fun segmentUser(segmentUser: String?) =
            apply { this.userSegment = segmentUser }

        fun cdpSessionId(cdpSessionId: Long) =
            apply { this.cdpSessionId = cdpSessionId }
    }

    /**
     * Declared after the fields, so it runs after their initializers and overwrites the 0 and null
     * defaults of retryCount, adsPosition and waitTime with the builder's values. The fields
     * without initializers get their only value here.
     */
    init {
        this.adsUnit = builder.adsUnit
        this.contentType = builder.contentType
        this.adType = builder.adType
        this.status = builder.status
        this.retryCount = builder.retryCount
        this.adsPosition = builder.adsPosition
        this.waitTime = builder.waitTime
        this.timeLoadNative = builder.timeLoadNative
        this.orderLoadNative = builder.orderLoadNative
        this.requestAds = builder.requestAd
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.cdpSessionId = builder.cdpSessionId
    }
}
