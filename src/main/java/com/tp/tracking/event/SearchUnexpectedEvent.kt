/*
 * Records a search event through a separate Builder, whose setters collect the values. build()
 * constructs the event, which copies each Builder value into its own tagged fields during
 * construction, and then calls validate() before returning it. Because the copy happens once,
 * changing the Builder after build() does not alter an event already built. The constructor is
 * private, so builder() followed by build() is the way to get an instance.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class SearchUnexpectedEvent private constructor(builder: Builder) :
    BaseEvent<SearchUnexpectedEvent.Builder>(builder) {

    @PropertyTag("tp_keyword")
    @PropertyKey
    private val keyword: String? = builder.keyword

    @PropertyTag("tp_content_type")
    @PropertyKey
    private var contentType: ContentType = builder.contentType

    @PropertyTag("tp_search_type")
    @PropertyKey
    private val searchType: SearchType? = builder.searchType

    @PropertyTag("tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag("tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId

    @PropertyTag("tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag("tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    class Builder : BaseBuilder<Builder>() {
        var keyword: String? = null
        var contentType: ContentType = ContentType.DATA_SITE
        var searchType: SearchType? = null
        var eventOder: Int = 0
        var ageUser: AgeUser? = null
        var cdpSessionId: Long = 0
        var userSegment: String? = null

        fun keyword(keyword: String) = apply { this.keyword = keyword }

        fun searchType(searchType: SearchType) = apply { this.searchType = searchType }

        fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }

        fun contentType(contentType: ContentType) = apply {this.contentType = contentType}
        /**
         * AGE_NONE leaves ageUser unchanged, which stays null unless an earlier call set it.
         */
        fun ageUser(ageUser: AgeUser) = apply {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }

        /**
         * Stores into userSegment despite the parameter name, and that value becomes the event's
         * tp_iap_segment field.
         */
        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }

        fun build(): SearchUnexpectedEvent {
            return SearchUnexpectedEvent(this).also { it.validate() }
        }
    }

    companion object {
        fun builder() = Builder()
    }

}
