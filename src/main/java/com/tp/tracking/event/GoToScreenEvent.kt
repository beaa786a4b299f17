package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * Only created through Builder.build(), which runs validate() on the finished event before
 * returning it. Each property is copied from the builder once, at construction.
 */
class GoToScreenEvent private constructor(builder: Builder):
    BaseEvent<GoToScreenEvent.Builder>(builder) {

    companion object {
        fun builder() = Builder()
    }


    /**
     * Fields are public vars, so they can be assigned directly. Direct assignment skips the checks
     * in the setters, such as the AGE_NONE filter in ageUser().
     */
    class Builder: BaseBuilder<Builder>() {
        var screenName: String? = null

        var searchFrom: ScreenName? = null

        var requestFrom: ScreenName? = null

        var ageUser: AgeUser? = null

        /**
         * Stays 0 when eventOrder() is never called, and that 0 is sent under tp_event_order like
         * any other value.
         */
        var eventOder = 0

        var groupCollection: String? = null

        var groupCategory: String? = null

        var groupMood: String? = null

        var groupArtist: String? = null

        var templateId: String? = null

        var userSegment: String? = null

        var abTest: Int? = null

        var hashtagName: String? = null

        /**
         * Stays 0 until cdpSessionId() is called.
         */
        var cdpSessionId:Long = 0

        /**
         * Register or update session CDP id
         *
         * @param cdpSessionId is session CDP ID.
         */
        fun cdpSessionId(cdpSessionId: Long) = this
            .apply { this.cdpSessionId = cdpSessionId }

        /**
         * Register or update screen group hashtag_name,
         *
         * @param hashtagName is hashtag Name, default = null
         */
        fun hashtagName(hashtagName: String?) = this
            .apply { this.hashtagName = hashtagName }

        /**
         * Register or update ab test,
         *
         * @param abTest is type number for ab test, default = null
         */
        fun abTest(abTest: Int?) = this.apply { this.abTest = abTest }

        /**
         * Register or update segment user,
         *
         * @param segmentUser is type string, default = null
         */
        fun segmentUser(segmentUser: String?) = this
            .apply { this.userSegment = segmentUser }

        /**
         * Register or update template_id,
         *
         * @param templateId is type string, default = null.
         */
        fun templateId(templateId: String?) = this.apply { this.templateId = templateId }


        /**
         * Register or update group collection,
         *
         * @param groupCollection is type string, default = null.
         */
        fun groupCollection(groupCollection: String?) = this
            .apply { this.groupCollection = groupCollection }

        /**
         * Register or update group mood,
         *
         * @param groupMood is type string, default = null.
         */
        fun groupMood(groupMood: String?) = this.apply { this.groupMood = groupMood }

        /**
         * Register or update group category,
         *
         * @param groupCate is type string, default = null.
         */
        fun groupCategory(groupCate: String?) = this.apply { this.groupCategory = groupCate }

        /**
         * Register or update group artist,
         *
         * @param groupArtist is type string, default = null.
         */
        fun groupArtist(groupArtist: String?) = this
            .apply { this.groupArtist = groupArtist }


        /**
         * Register  AGE value,
         *
         * @param ageUser range age of user, default = null.
         */
        fun ageUser(ageUser: AgeUser) = this.apply {
            // AGE_NONE is dropped rather than stored, so the previous age stays: null if none was
            // set, or the last real range. Passing AGE_NONE never clears an age.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }


        /**
         * Register or update screen name,
         *
         * @param screenName is screen name. default = null
         */
        fun screenName(screenName: String) = this.apply { this.screenName = screenName }


        /**
         * Register event order,
         *
         * @param eventOder event order of action. default = 0.
         */
        fun eventOrder(eventOder: Int) = this.apply { this.eventOder = eventOder }


        /**
         * Register or update request from,
         *
         * @param requestFrom is screen name when request ring. default = null
         */
        fun requestFrom(requestFrom: ScreenName?) = this
            .apply { this.requestFrom = requestFrom }


        /**
         * Register or update search from,
         *
         * @param searchFrom is screen name when search ring. default = null
         */
        fun searchFrom(searchFrom: ScreenName?) = this
            .apply { this.searchFrom = searchFrom }


        /**
         * The event copies the builder's values in its constructor, so changing the builder after
         * build() does not change this event.
         */
        fun build(): GoToScreenEvent {
            val event = GoToScreenEvent(this)
            event.validate()
            return event
        }

    }

    /**
     * Screen name, event order and session id are the only properties here marked with
     * PropertyKey.
     */
    @PropertyTag(key = "tp_screen_name")
    @PropertyKey
    private var screenName: String? = builder.screenName

    @PropertyTag(key = "tp_search_from")
    private var searchFrom: ScreenName? = builder.searchFrom

    @PropertyTag(key = "tp_request_ring_from")
    private var requestFrom: ScreenName? = builder.requestFrom


    /**
     * Unlike the other properties, the four group fields are public vars and can still be changed
     * after build() and validate() have run.
     */
    @PropertyTag(key = "tp_group_collection")
    var groupCollection: String? = builder.groupCollection

    @PropertyTag(key = "tp_group_category")
    var groupCategory: String? = builder.groupCategory

    @PropertyTag(key = "tp_group_mood")
    var groupMood: String? = builder.groupMood

    @PropertyTag(key = "tp_group_artist")
    var groupArtist: String? = builder.groupArtist

    @PropertyTag(key = "tp_template_id")
    private var templateId: String? = builder.templateId

    /**
     * Null when ageUser() was never called or only received AGE_NONE.
     */
    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag(key = "tp_ab_test")
    private var abTest: Int? = builder.abTest

    @PropertyTag(key = "tp_hashtag_name")
    private var hashtagName: String? = builder.hashtagName

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId


}
