/*
 * Builds one ad-impression event object through a Builder. Callers get a fresh Builder from
 * builder(), fill it with chained setters or its public vars, and call build(). build() passes the
 * builder to the private constructor, whose field initializers copy each value once, and then
 * calls validate() before returning the event. Every field carries a PropertyTag key string, and
 * most also carry PropertyKey.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * The constructor is private, so instances come only from Builder.build, and every instance has
 * had validate() called on it.
 */
class AdsImpressionInfoEvent private constructor(builder: Builder) : BaseEvent<AdsImpressionInfoEvent.Builder>(builder) {
    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag(key = "tp_ads_type")
    @PropertyKey
    private val adType: AdsType? = builder.adType

    @PropertyTag(key = "tp_impression_rev")
    private val impressionRevenue: Double? = builder.impressionRevenue

    @PropertyTag(key = "tp_precision")
    @PropertyKey
    private var precision: Double? = builder.precision

    @PropertyTag(key = "tp_ad_unit_id")
    @PropertyKey
    private var adsUnitId: String? = builder.adsUnitId

    @PropertyTag(key = "tp_ads_position")
    @PropertyKey
    private var adsPosition: String? = builder.adsPosition

    @PropertyTag(key = "tp_ad_source_name")
    @PropertyKey
    private var adSourceName: String? = builder.adSourceName

    @PropertyTag(key = "tp_ad_source_instance_name")
    @PropertyKey
    private var adSourceInstanceName: String? = builder.adSourceInstanceName

    @PropertyTag(key = "tp_show_count")
    @PropertyKey
    private var showCount: Int? = builder.showCount

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId

    class Builder : BaseBuilder<Builder>() {
        /**
         * Stays 0 unless eventOrder() is called or the var is assigned directly.
         */
        var eventOder: Int = 0

        var userSegment: String? = null

        var adType: AdsType = AdsType.BANNER

        var impressionRevenue: Double? = null

        var precision: Double? = null

        var adsUnitId: String? = null

        var adsPosition: String? = null

        var adSourceName: String? = null

        var adSourceInstanceName: String? = null

        var showCount: Int? = null

        var ageUser: AgeUser? = null

        var cdpSessionId: Long = 0L

        /**
         * Each setter returns the same builder through apply, so calls chain, e.g.
         * builder().eventOrder(3).adsType(AdsType.INTER).build().
         */
        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }

        fun segmentUser(segmentUser: String?) = apply {
            this.userSegment = segmentUser
        }

        /**
         * Takes a non-null Int, yet the field remains null when this is never called.
         */
        fun showCountAds(showCount: Int) = apply {
            this.showCount = showCount
        }

        fun adsType(adsType: AdsType) = apply {
            this.adType = adsType
        }

        fun impressionRevenue(impressionRevenue: Double?) = apply {
            this.impressionRevenue = impressionRevenue
        }

        fun precision(precision: Double) = apply {
            this.precision = precision
        }

        fun adsUnitId(adsUnitId: String) = apply {
            this.adsUnitId = adsUnitId
        }

        fun adsPosition(adsPosition: String) = apply {
            this.adsPosition = adsPosition
        }

        fun adsSourceName(adSourceName: String) = apply {
            this.adSourceName = adSourceName
        }

        fun adsSourceInstanceName(adSourceInstanceName: String) = apply {
            this.adSourceInstanceName = adSourceInstanceName
        }

        // AGE_NONE leaves the age unset
        fun ageUser(ageUser: AgeUser) = apply {
            // AGE_NONE is skipped, not assigned, so it cannot clear an earlier choice:
            // ageUser(AGE_18) followed by ageUser(AGE_NONE) leaves AGE_18.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun cdpSessionId(cdpSessionId: Long) = apply {
            this.cdpSessionId = cdpSessionId
        }

        fun build(): AdsImpressionInfoEvent {
            // The constructor copies the builder's current values, so changing this builder after
            // build() does not change the returned event.
            val event = AdsImpressionInfoEvent(this)
            // If validate() throws, the exception leaves build() and no event is returned.
            event.validate()
            return event
        }

    }

    companion object {
        /**
         * Each call returns a new Builder, so two events never share builder state.
         */
        fun builder(): Builder = Builder()
    }
}
