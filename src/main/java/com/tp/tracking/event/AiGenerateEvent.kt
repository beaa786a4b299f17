/*
 * Gathers the values for one AI generation tracking event in a Builder and copies them into an
 * AiGenerateEvent, tagging each private field with a PropertyTag name. The flow matches the feed
 * video event: builder() gives a new Builder, and chained setters each store one value and return
 * that same Builder. build() then constructs the event from the builder's current values and calls
 * validate() on it before returning. Most fields are nullable Ints or Strings that stay null
 * unless a setter supplies them.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * Only the nested Builder can call this private constructor. Every field snapshots the matching
 * builder property at construction time, so builder edits made after build() do not reach an event
 * that already exists.
 */
class AiGenerateEvent private constructor(builder: Builder) : BaseEvent<AiGenerateEvent.Builder>(builder) {

    /**
     * Of all the fields, only contentType, eventOder and cdpSessionId are non-null, and exactly
     * these three carry PropertyKey. They fall back to DATA_SITE, 0 and 0L when their setters are
     * never called.
     */
    @PropertyKey
    @PropertyTag("tp_content_type")
    private var contentType: ContentType = builder.contentType

    @PropertyTag("tp_entry_point")
    private var entryPoint: String? = builder.entryPoint

    @PropertyTag("tp_feed_position")
    private var feedPosition: Int? = builder.feedPosition

    @PropertyTag("tp_template_id")
    private var templateId: String? = builder.templateId

    /**
     * This is stored as the nullable Int that was passed in; nothing in this class restricts its
     * values.
     */
    @PropertyTag("tp_has_custom_name")
    private var hasCustomName: Int? = builder.hasCustomName

    /**
     * requestTime, apiCallTime, waitTime and retryCount are kept exactly as given. No range or
     * sign check happens here, so a negative number passes through to the event unchanged.
     */
    @PropertyTag("tp_request_time")
    private var requestTime: Int? = builder.requestTime

    @PropertyTag("tp_request_status")
    private var requestStatus: Int? = builder.requestStatus

    @PropertyTag("tp_api_call_time")
    private var apiCallTime: Int? = builder.apiCallTime

    @PropertyTag("tp_fail_reason")
    private var failReason: String? = builder.failReason

    @PropertyTag("tp_retry_count")
    private var retryCount: Int? = builder.retryCount

    @PropertyTag("tp_wait_time")
    private var waitTime: Int? = builder.waitTime

    @PropertyTag("tp_create_status")
    private var createStatus: Int? = builder.createStatus

    @PropertyTag("tp_generated_count")
    private var generatedCount: Int? = builder.generatedCount

    /**
     * This is null when ageUser() was never called or was called only with AGE_NONE.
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
         * A new Builder is created on every call, so state never leaks between events built one
         * after another.
         */
        fun builder():Builder{
            return Builder()
        }
    }

    class Builder :BaseBuilder<Builder>(){
        /**
         * Every builder property starts at a default. A call to build() with no setters yields an
         * event carrying DATA_SITE, eventOder 0, cdpSessionId 0L and null everywhere else.
         */
        var contentType: ContentType = ContentType.DATA_SITE
        var entryPoint: String? = null
        var feedPosition: Int? = null
        var templateId: String? = null
        var hasCustomName: Int? = null
        var requestTime: Int? = null
        var requestStatus: Int? = null
        var apiCallTime: Int? = null
        var failReason: String? = null
        var retryCount: Int? = null
        var waitTime: Int? = null
        var createStatus: Int? = null
        var generatedCount: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var hashtagName: String? = null
        var cdpSessionId: Long = 0L

        fun contentType(contentType: ContentType): Builder {
            this.contentType = contentType
            return this
        }

        fun entryPoint(entryPoint: String?): Builder {
            this.entryPoint = entryPoint
            return this
        }

        fun feedPosition(feedPosition: Int?): Builder {
            this.feedPosition = feedPosition
            return this
        }

        fun templateId(templateId: String?): Builder {
            this.templateId = templateId
            return this
        }

        fun hasCustomName(hasCustomName: Int?): Builder {
            this.hasCustomName = hasCustomName
            return this
        }

        fun requestTime(requestTime: Int?): Builder {
            this.requestTime = requestTime
            return this
        }

        fun requestStatus(requestStatus: Int?): Builder {
            this.requestStatus = requestStatus
            return this
        }

        fun apiCallTime(apiCallTime: Int?): Builder {
            this.apiCallTime = apiCallTime
            return this
        }

        fun failReason(failReason: String?): Builder {
            this.failReason = failReason
            return this
        }

        fun retryCount(retryCount: Int?): Builder {
            this.retryCount = retryCount
            return this
        }

        fun waitTime(waitTime: Int?): Builder {
            this.waitTime = waitTime
            return this
        }

        fun createStatus(createStatus: Int?): Builder {
            this.createStatus = createStatus
            return this
        }

        fun generatedCount(generatedCount: Int?): Builder {
            this.generatedCount = generatedCount
            return this
        }

        /**
         * Passing AGE_NONE changes nothing, so an earlier real age survives. For example,
         * ageUser(X) then ageUser(AGE_NONE) still builds with X. The non-null parameter means this
         * method cannot reset the value to null, while writing the public ageUser property
         * directly skips the AGE_NONE test.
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
         * The name differs from the property it writes: the value lands in userSegment, which the
         * event reports under tp_iap_segment.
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
         * The order matters: construct first, then validate(). This way the check sees the copied
         * field values on the event itself, and the caller only receives the event after
         * validate() has returned.
         */
        fun build(): AiGenerateEvent {
            val event = AiGenerateEvent(this)
            event.validate()
            return event
        }
    }

}
