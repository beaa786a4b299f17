/*
 * Builds a favourite-action tracking event whose fields can only be filled through the nested
 * Builder, because the constructor is private. A caller gets a fresh Builder from builder(),
 * chains setters, and calls build(). build() runs the constructor, whose init block copies every
 * builder value into the event's tagged fields, and then calls validate() on the finished event.
 * Each field carries a PropertyTag string key, and some also carry PropertyKey. Fields left unset
 * keep the builder defaults: DATA_SITE for the content type, 0 for the order and session id, and
 * null for the rest.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class FavoriteEvent private constructor(builder: Builder) :
    BaseEvent<FavoriteEvent.Builder>(builder) {

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }

    @PropertyTag(key = "tp_content_type")
    @PropertyKey
    private var contentType: ContentType = ContentType.DATA_SITE

    @PropertyTag(key = "tp_favorite_status")
    @PropertyKey
    private var status: StatusType? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null

    @PropertyTag(key = "tp_entry_point")
    private var entryPoint: String? = null

    @PropertyTag(key = "tp_group_artist")
    var groupArtist: String? = null

    @PropertyTag(key = "tp_ring_id")
    @PropertyKey
    private var ringId: String? = null

    @PropertyTag(key = "tp_group_category")
    var groupCategory: String? = null

    @PropertyTag(key = "tp_group_collection")
    var groupCollection: String? = null

    @PropertyTag(key = "tp_type_mood")
    var typeMood: String? = null

    @PropertyTag(key = "tp_hashtag_name")
    private var hashtagName: String? = null

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    /**
     * Property initializers run before this block in declaration order, so these assignments
     * replace every default. All fourteen tagged fields are copied from the builder here.
     */
    init {
        this.status = builder.status
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.fromUI = builder.fromUI
        this.entryPoint = builder.entryPoint
        this.groupArtist = builder.groupArtist
        this.ringId = builder.ringId
        this.contentType = builder.contentType
        this.groupCategory = builder.groupCategory
        this.groupCollection = builder.groupCollection
        this.typeMood = builder.typeMood
        this.hashtagName = builder.hashtagName
        this.cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {
        var status: StatusType? = null
        var contentType: ContentType = ContentType.DATA_SITE
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var fromUI: String? = null
        var entryPoint: String? = null
        var groupArtist: String? = null
        var ringId: String? = null
        var groupCategory: String? = null
        var groupCollection: String? = null
        var typeMood: String? = null
        var hashtagName: String? = null
        var cdpSessionId: Long = 0

        fun status(statusType: StatusType): Builder {
            this.status = statusType
            return this
        }

        fun contentType(contentType: ContentType): Builder {
            this.contentType = contentType
            return this
        }

        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is dropped instead of stored, so an earlier value survives:
            // ageUser(X).ageUser(AGE_NONE) leaves X in place.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            this.userSegment = segmentUser
            return this
        }

        /**
         * The parameter is non-null even though the field is nullable, so this setter cannot clear
         * fromUI back to null.
         */
        fun fromUI(fromUI: String): Builder {
            this.fromUI = fromUI
            return this
        }

        fun entryPoint(entryPoint: String?): Builder {
            this.entryPoint = entryPoint
            return this
        }

        fun groupArtist(groupArtist: String?): Builder {
            this.groupArtist = groupArtist
            return this
        }

        /**
         * Despite the short name, this setter fills ringId, which is one of the PropertyKey
         * fields.
         */
        fun id(id: String?): Builder {
            this.ringId = id
            return this
        }

        fun groupCategory(groupCate: String?): Builder {
            this.groupCategory = groupCate
            return this
        }

        fun groupCollection(groupCollection: String?): Builder {
            this.groupCollection = groupCollection
            return this
        }

        fun typeMood(typeMood: String?): Builder {
            this.typeMood = typeMood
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
         * Each call constructs a new event from the builder's current values, so one builder can
         * produce several events. validate() runs only after init has copied everything.
         */
        fun build(): FavoriteEvent {
            val event = FavoriteEvent(this)
            event.validate()
            return event
        }
    }
}
