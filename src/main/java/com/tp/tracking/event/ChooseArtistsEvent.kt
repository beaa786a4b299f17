/*
 * Records an artist-selection tracking event carrying artist names, count, search keyword, age
 * range, segment, order and session id under PropertyTag keys. Events are made only through
 * builder() and Builder.build(), which hands the builder to the private constructor to copy each
 * value and then calls validate(). Unlike the private fields, artistsName, artistsCount and
 * keywordSearch are public vars and can still be changed after build.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class ChooseArtistsEvent : BaseEvent<ChooseArtistsEvent.Builder> {

    @PropertyTag(key = "tp_artist_name")
    var artistsName: String?

    @PropertyTag(key = "tp_artist_count")
    var artistsCount: Int?

    @PropertyTag(key = "tp_keyword_search")
    var keywordSearch: String?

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

    /**
     * Copies every builder field one for one; a new Builder field is not carried into the event
     * unless it is also assigned here.
     */
    private constructor(builder: Builder) : super(builder) {
        artistsName = builder.artistsName
        artistsCount = builder.artistsCount
        keywordSearch = builder.keywordSearch
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder : BaseBuilder<Builder>() {

        var artistsName: String? = null

        fun artistsName(artistsName: String): Builder {
            this.artistsName = artistsName
            return this
        }

        var artistsCount: Int? = null

        fun artistsCount(artistsCount: Int): Builder {
            this.artistsCount = artistsCount
            return this
        }

        var keywordSearch: String? = null

        fun keywordSearch(keywordSearch: String): Builder {
            this.keywordSearch = keywordSearch
            return this
        }


        var ageUser: AgeUser? = null

        /**
         * Skips AGE_NONE so that value never reaches the event; the field stays null, or keeps
         * whatever age was set before.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        var eventOder: Int = 0

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        var userSegment: String? = null

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }

        /**
         * Defaults to 0 when cdpSessionId() is never called, and that 0 is what the event carries.
         */
        var cdpSessionId: Long = 0

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        fun build(): ChooseArtistsEvent {
            val obj = ChooseArtistsEvent(this)
            obj.validate()
            return obj
        }
    }

}
