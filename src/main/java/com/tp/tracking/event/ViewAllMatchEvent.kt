/*
 * Assembles a tracking event for a view of all matches. Callers get a Builder from builder(),
 * chain setters that each return that same Builder, then call build(). build() passes the builder
 * to the private constructor and runs validate() on the new event. The constructor reads each
 * builder field once into a private val tagged with a PropertyTag key, so reassigning builder
 * fields afterwards does not change an event already built. Unset fields stay null, except the
 * session id and event order, which default to 0.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class ViewAllMatchEvent private constructor(builder: Builder) :
    BaseEvent<ViewAllMatchEvent.Builder>(builder) {

    /**
     * cdpSessionId and eventOder are the only fields here that also carry PropertyKey, and both
     * are non-null in the builder.
     */
    @PropertyKey @PropertyTag(key = "tp_cdp_sessionId") private val cdpSessionId = builder.cdpSessionId
    @PropertyTag(key = "tp_from_ui") private val fromUI = builder.fromUi
    @PropertyTag(key = "tp_current_matches") private val currentMatch = builder.currentMatch
    @PropertyTag(key = "tp_filter_type") private val filterType = builder.filterType
    @PropertyTag(key = "tp_select_count") private val selectCount = builder.selectCount
    @PropertyTag(key = "tp_save_status") private val saveStatus = builder.saveStatus
    @PropertyTag(key = "tp_permission_deny") private val permissionDeny = builder.permissionDeny
    /**
     * Null when ageUser() was never called or only ever received AGE_NONE.
     */
    @PropertyTag(key = "tp_range_age") private val age = builder.ageUser
    @PropertyKey @PropertyTag(key = "tp_event_order") private val eventOder = builder.eventOder
    @PropertyTag(key = "tp_iap_segment") private val userSegment = builder.userSegment

    class Builder : BaseBuilder<Builder>() {

        var cdpSessionId: Long = 0
        var fromUi: String? = null
        var currentMatch: Int? = null
        var filterType: String? = null
        var selectCount: Int? = null
        var saveStatus: Int? = null
        var permissionDeny: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        fun fromUI(fromUI: String): Builder {
            this.fromUi = fromUI
            return this
        }

        fun currentMatch(currentMatch: Int): Builder {
            this.currentMatch = currentMatch
            return this
        }

        fun filterType(filterType: String): Builder {
            this.filterType = filterType
            return this
        }

        fun selectCount(selectCount: Int): Builder {
            this.selectCount = selectCount
            return this
        }

        fun saveStatus(saveStatus: Int): Builder {
            this.saveStatus = saveStatus
            return this
        }

        fun permissionDeny(permissionDeny: Int): Builder {
            this.permissionDeny = permissionDeny
            return this
        }

        /**
         * AGE_NONE is skipped rather than stored, so it leaves any earlier value in place:
         * ageUser(X) then ageUser(AGE_NONE) still holds X.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser
            return this
        }

        /**
         * Unlike the other setters this accepts null, so passing null clears a segment set
         * earlier.
         */
        fun segmentUser(segmentUser: String?): Builder {
            this.userSegment = segmentUser
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        /**
         * validate() runs inside apply, after every field has been copied, and the same event
         * instance is returned.
         */
        fun build(): ViewAllMatchEvent {
            return ViewAllMatchEvent(this).apply { validate() }
        }
    }

    companion object {
        /**
         * Each call returns a fresh Builder, so separate events never share builder state.
         */
        fun builder() = Builder()
    }

}
