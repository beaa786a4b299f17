/*
 * Collects the values for one AI feed video tracking event in a mutable Builder and then copies
 * them into an AiFeedVideoEvent whose private fields each carry a PropertyTag string. Callers get
 * a fresh Builder from builder() and chain setters, each of which stores one value and returns the
 * same Builder. They finish with build(), which runs the private constructor to copy every builder
 * field and then calls validate() on the result before handing it back.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * The constructor is private, so Builder.build() is the only way to make an instance. Each field
 * below reads its builder value once, when the object is created. Changing the builder after
 * build() therefore does not alter an event that was already built.
 */
class AiFeedVideoEvent private constructor(builder: Builder) : BaseEvent<AiFeedVideoEvent.Builder>(builder) {

    /**
     * contentType, eventOder and cdpSessionId are the only non-null fields here, and they are also
     * the only ones marked PropertyKey. They always hold a value: the builder default if no setter
     * was called.
     */
    @PropertyKey
    @PropertyTag("tp_content_type")
    private var contentType: ContentType = builder.contentType

    @PropertyTag("tp_ringid")
    private var ringId: String? = builder.ringId

    @PropertyTag("tp_template_id")
    private var templateId: String? = builder.templateId

    @PropertyTag("tp_entry_point")
    private var entryPoint: String? = builder.entryPoint

    @PropertyTag("tp_feed_index")
    private var feedIndex: Int? = builder.feedIndex

    @PropertyTag("tp_play_percent")
    private var playPercent: Int? = builder.playPercent

    @PropertyTag("tp_loop_count")
    private var loopCount: Int? = builder.loopCount

    @PropertyTag("tp_type_mood")
    private var typeMood: String? = builder.typeMood

    @PropertyTag("tp_storage")
    private var storage: String? = builder.storage

    @PropertyTag("tp_wait_time")
    private var waitTime: Int? = builder.waitTime

    /**
     * This stays null unless ageUser() was given some value other than AGE_NONE.
     */
    @PropertyTag("tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyKey
    @PropertyTag("tp_event_order")
    private var eventOder: Int = builder.eventOder

    @PropertyTag("tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag("tp_hashtag_name")
    private var hashtagName: String? = builder.hashtagName

    @PropertyKey
    @PropertyTag("tp_cdp_sessionId")
    private var cdpSessionId: Long = builder.cdpSessionId

    companion object{
        /**
         * Each call returns a new Builder, so separate events never share builder state.
         */
        fun builder():Builder{
            return Builder()
        }
    }

    class Builder :BaseBuilder<Builder>(){
        /**
         * The defaults are DATA_SITE, 0 for eventOder and 0L for cdpSessionId; every other builder
         * value starts as null.
         */
        var contentType: ContentType = ContentType.DATA_SITE
        var ringId: String? = null
        var templateId: String? = null
        var entryPoint: String? = null
        var feedIndex: Int? = null
        var playPercent: Int? = null
        var loopCount: Int? = null
        var typeMood: String? = null
        var storage: String? = null
        var waitTime: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var hashtagName: String? = null
        var cdpSessionId: Long = 0L

        fun contentType(contentType: ContentType): Builder {
            this.contentType = contentType
            return this
        }

        fun ringId(ringId: String?): Builder {
            this.ringId = ringId
            return this
        }

        fun templateId(templateId: String?): Builder {
            this.templateId = templateId
            return this
        }

        fun entryPoint(entryPoint: String?): Builder {
            this.entryPoint = entryPoint
            return this
        }

        fun feedIndex(feedIndex: Int?): Builder {
            this.feedIndex = feedIndex
            return this
        }

        fun playPercent(playPercent: Int?): Builder {
            this.playPercent = playPercent
            return this
        }

        fun loopCount(loopCount: Int?): Builder {
            this.loopCount = loopCount
            return this
        }

        fun typeMood(typeMood: String?): Builder {
            this.typeMood = typeMood
            return this
        }

        fun storage(storage: String?): Builder {
            this.storage = storage
            return this
        }

        fun waitTime(waitTime: Int?): Builder {
            this.waitTime = waitTime
            return this
        }

        /**
         * AGE_NONE is ignored and leaves the earlier value in place. For example, ageUser(X)
         * followed by ageUser(AGE_NONE) keeps X, and AGE_NONE alone leaves null. Because the
         * parameter is non-null, this method cannot clear the value back to null. Assigning the
         * public ageUser property directly does not go through this check.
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

        /**
         * The setter name differs from the field: it stores into userSegment, which the event tags
         * as tp_iap_segment.
         */
        fun segmentUser(segmentUser: String?): Builder {
            this.userSegment = segmentUser
            return this
        }

        fun hashtagName(hashtagName: String?): Builder {
            this.hashtagName = hashtagName
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        /**
         * validate() is called only after the constructor has copied every field, so it works on
         * the finished event rather than on the builder.
         */
        fun build(): AiFeedVideoEvent {
            val event = AiFeedVideoEvent(this)
            event.validate()
            return event
        }
    }

}
