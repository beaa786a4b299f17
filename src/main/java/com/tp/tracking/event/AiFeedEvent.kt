/*
 * Builds one feed event holding content type, data source, items loaded, first-play wait time,
 * duration, age, order, segment, hashtag and session id. A Builder from builder() collects the
 * values through chained setters. build() then passes it to the private constructor, which copies
 * each value into an annotated field, and calls validate() before returning. Content type defaults
 * to DATA_SITE and order and session id default to zero. All other fields stay null unless set.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * Only Builder.build can reach this private constructor, so every instance has been through
 * validate().
 */
class AiFeedEvent private constructor(builder: Builder) : BaseEvent<AiFeedEvent.Builder>(builder) {
    @PropertyTag(key = "tp_content_type")
    @PropertyKey
    private var contentType: ContentType = builder.contentType

    @PropertyTag(key = "tp_data_source")
    private var dataSource: Int? = builder.dataSource
    @PropertyTag(key = "tp_items_loaded")
    private var itemsLoaded: Int? = builder.itemsLoaded
    @PropertyTag(key = "tp_first_play_wait_time")
    private var firstPlayWaitTime: Int? = builder.firstPlayWaitTime

    @PropertyTag(key = "tp_duration")
    private var duration: Int? = builder.duration

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag(key = "tp_hashtag_name")
    private var hashtagName: String? = builder.hashtagName

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId

    class Builder : BaseBuilder<Builder>(){
        var eventOder: Int = 0

        var userSegment: String? = null

        /**
         * Used when contentType() is never called.
         */
        var contentType: ContentType = ContentType.DATA_SITE

        var hashtagName: String? = null

        var itemsLoaded: Int? = null
        var dataSource: Int? = null
        var firstPlayWaitTime: Int? = null
        var duration: Int? = null
        var ageUser: AgeUser? = null

        var cdpSessionId: Long = 0L

        /**
         * These four setters accept null, so itemsLoaded(null) clears a count set earlier, unlike
         * ageUser, which cannot clear an age.
         */
        fun itemsLoaded(itemsLoaded: Int?) = apply {
            this.itemsLoaded = itemsLoaded
        }
        fun dataSource(dataSource: Int?) = apply {
            this.dataSource = dataSource
        }
        fun firstPlayWaitTime(firstPlayWaitTime: Int?) = apply {
            this.firstPlayWaitTime = firstPlayWaitTime
        }
        fun duration(duration: Int?) = apply {
            this.duration = duration
        }
        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }
        fun segmentUser(segmentUser: String?) = apply {
            this.userSegment = segmentUser
        }
        fun hashtagName(hashtagName: String?) = apply {
            this.hashtagName = hashtagName
        }
        fun contentType(contentType: ContentType) = apply {
            this.contentType = contentType
        }
        // AGE_NONE leaves the age unset
        fun ageUser(ageUser: AgeUser) = apply {
            // A previously chosen age survives a later ageUser(AGE_NONE) call, because that value
            // is ignored rather than stored.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun cdpSessionId(cdpSessionId: Long) = apply {
            this.cdpSessionId = cdpSessionId
        }

        fun build(): AiFeedEvent {
            // The event copies the builder's values here, so reusing or changing the builder
            // afterwards does not alter it.
            val event = AiFeedEvent(this)
            // An exception from validate() propagates out of build() with no event returned.
            event.validate()
            return event
        }

    }

    companion object {
        /**
         * Returns a new Builder on each call, so events do not share builder state.
         */
        fun builder(): Builder = Builder()
    }
}
