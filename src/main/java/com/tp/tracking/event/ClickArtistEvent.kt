/*
 * Builds the tracking event for a click on an artist, holding identity, list position, count,
 * search context, age range, segment, hashtag and session id under PropertyTag keys. The only
 * construction path is builder(), then the chainable Builder setters, then build(). build() passes
 * the builder to the private constructor to copy every value and calls validate() on the result.
 * Most setters accept null, so a caller can clear a field by passing null after setting it.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class ClickArtistEvent : BaseEvent<ClickArtistEvent.Builder> {
    /**
     * Starts as DATA_SITE, but the constructor always overwrites it with the builder's
     * contentType, which also defaults to DATA_SITE.
     */
    @PropertyKey
    @PropertyTag(key = "tp_content_type")
    private var contentType = ContentType.DATA_SITE

    @PropertyTag(key = "tp_artist_id")
    private var artistId: Int?

    @PropertyTag(key = "tp_artist_name")
    private var artistName: String?

    @PropertyTag(key = "tp_artist_position")
    private var artistPosition: Int?

    @PropertyTag(key = "tp_artist_count")
    private var artistCount: Int?

    @PropertyTag(key = "tp_keyword")
    private var keyword: String?

    @PropertyTag(key = "tp_select_from")
    private var selectFrom: String?

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyTag(key = "tp_hashtag_name")
    private var hashtagName: String? = null

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long

    /**
     * Each field is set from the builder independently, so assignment order does not matter; the
     * hashtagName initializer null is replaced by the builder value, itself null unless
     * hashtagName() was called.
     */
    private constructor(builder: Builder) : super(builder) {
        artistId = builder.artistId
        artistName = builder.artistName
        artistPosition = builder.artistPosition
        artistCount = builder.artistCount
        keyword = builder.keyword
        selectFrom = builder.selectFrom
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        contentType = builder.contentType
        hashtagName = builder.hashtagName
        cdpSessionId = builder.cdpSessionId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    class Builder : BaseBuilder<Builder>() {


        var artistId: Int? = null

        fun artistId(artistId: Int?): Builder {
            this.artistId = artistId
            return this
        }

        var artistName: String? = null

        fun artistName(artistName: String?): Builder {
            this.artistName = artistName
            return this
        }

        var artistPosition: Int? = null

        fun artistPosition(artistPosition: Int?): Builder {
            this.artistPosition = artistPosition
            return this
        }

        var artistCount: Int? = null

        fun artistCount(artistCount: Int?): Builder {
            this.artistCount = artistCount
            return this
        }

        var keyword: String? = null

        fun keyword(keyword: String?): Builder {
            this.keyword = keyword
            return this
        }

        var selectFrom: String? = null

        fun selectFrom(selectFrom: String?): Builder {
            this.selectFrom = selectFrom
            return this
        }

        var ageUser: AgeUser? = null

        /**
         * Drops AGE_NONE without touching the current value, so AGE_NONE cannot clear an age set
         * earlier; pass a real range to replace it.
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
         * Defaults to DATA_SITE, so an event built without contentType() reports DATA_SITE, whose
         * value is RingSite.
         */
        var contentType = ContentType.DATA_SITE

        fun contentType(contentType: ContentType): Builder {
            this.contentType = contentType
            return this
        }

        var hashtagName: String? = null

        fun hashtagName(hashtagName: String?): Builder {
            this.hashtagName = hashtagName
            return this
        }

        /**
         * Left at 0 unless cdpSessionId() is called.
         */
        var cdpSessionId: Long = 0

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

        /**
         * validate() is applied to the finished event rather than the builder, after all fields
         * are copied.
         */
        fun build(): ClickArtistEvent {
            val obj = ClickArtistEvent(this)
            obj.validate()
            return obj
        }


    }

}
