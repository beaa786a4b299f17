/*
 * Builds a search event as a mutable object: create() returns a blank instance, and each chained
 * setter stores one value and returns the same object, so calls can be strung together in any
 * order. Each field carries a PropertyTag name, and some also a PropertyKey mark. Fields that are
 * never set keep their initial values, such as KEYWORD for search origin and type, DATA_SITE for
 * content type and 0 for search time.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class SearchProcessEvent private constructor() : ProcessEvent() {

    @PropertyTag("tp_keyword")
    @PropertyKey
    private var keyword: String? = null

    @PropertyTag("tp_search_from")
    @PropertyKey
    private var searchFrom: SearchFrom? = SearchFrom.KEYWORD

    @PropertyTag("tp_content_type")
    @PropertyKey
    private var contentType: ContentType = ContentType.DATA_SITE

    @PropertyTag("tp_search_time")
    private var waitingTime: Int? = 0

    @PropertyTag("tp_total_items")
    private var totalItems: Int? = null

    @PropertyTag("tp_search_exactly")
    private var searchExactly: StatusType? = null

    @PropertyTag("tp_search_type")
    @PropertyKey
    private var searchType: SearchType? = SearchType.KEYWORD

    @PropertyTag("tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag("tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    @PropertyTag("tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    @PropertyTag("tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag("tp_item_position")
    private var itemPosition: Int? = null

    fun keyword(keyword: String) = apply { this.keyword = keyword }

    fun searchFrom(searchFrom: SearchFrom) = apply { this.searchFrom = searchFrom }

    fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }

    fun contentType(contentType: ContentType) = apply { this.contentType = contentType }

    fun waitingTime(waitTime: Int) = apply { this.waitingTime = waitTime }

    /**
     * Accepts null, which clears a count set earlier.
     */
    fun totalItems(totalItems: Int?) = apply { this.totalItems = totalItems }

    fun itemPosition(itemPosition: Int?) = apply { this.itemPosition = itemPosition }

    fun searchExactly(status: StatusType) = apply { this.searchExactly = status }

    fun searchType(searchType: SearchType) = apply { this.searchType = searchType }

    /**
     * AGE_NONE is ignored rather than stored, so age keeps its earlier value: ageUser(AGE_NONE) on
     * a fresh event leaves it null, and after ageUser(X) it stays X.
     */
    fun ageUser(ageUser: AgeUser) = apply {
        if (ageUser != AgeUser.AGE_NONE) {
            this.age = ageUser
        }
    }

    fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }

    fun userSegment(userSegment: String?)= apply { this.userSegment = userSegment }

    companion object {
        fun create() = SearchProcessEvent()
    }

}
