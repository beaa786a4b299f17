/*
 * Describes one auto-play event for a collection or category, with grouping, mood, banner flag,
 * age range, screen order, segment, session id, and play percent and time. Values are gathered on
 * the nested Builder through chainable setters. build() passes the builder to the private
 * constructor, whose init block copies every field, then calls validate() on the new event before
 * returning it.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * @property groupCollection   tên nhóm collection
 * @property groupCategory     tên nhóm danh mục
 * @property eventOder         Giá trị 0, 1, 2... thứ tự xuất hiện màn hình
 * @property userSegment       người dùng thuộc phân khúc nào
 * @property playPercent     % thời gian xem
 * @property playTime        thời gian xem
 * @property cdpSessionId      mã cdpSession
 */
@Suppress("unused")
class RecordAutoPlayAllEvent private constructor(builder: Builder): BaseEvent<RecordAutoPlayAllEvent.Builder>(builder) {

    @PropertyTag(key = "tp_group_collection")
    var groupCollection: String? = null
    @PropertyTag(key = "tp_group_category")
    var groupCategory: String? = null
    @PropertyTag(key = "tp_type_mood")
    var typeMood: String? = null

    /**
     * Starts at 0 but is always overwritten in init with the builder's value, which is also 0
     * unless a setter changed it.
     */
    @PropertyTag(key = "tp_is_banner_category")
    private var isBannerCategory: Int? = 0

    /**
     * Stays null when the builder was given AGE_NONE or no age at all.
     */
    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long

    @PropertyTag(key = "tp_play_percent")
    private var playPercent: Int

    @PropertyTag(key = "tp_play_time")
    private var playTime: Int

    /**
     * Runs after the property initializers, so these values replace the declared defaults. Builder
     * ints that were never set arrive as 0.
     */
    init {
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
        playPercent = builder.playPercent
        groupCollection = builder.groupCollection
        groupCategory = builder.groupCategory
        isBannerCategory = builder.isBannerCategory()
        playTime = builder.playTime
        typeMood = builder.typeMood
    }

    class Builder() : BaseBuilder<Builder>() {

        var groupCollection: String? = null
        var groupCategory: String? = null
        private var isBannerCategory: Int? = 0
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0
        var playPercent: Int = 0
        var playTime: Int = 0
        var typeMood: String? = null

        fun groupCollection(groupCollection: String) = apply {
            this.groupCollection = groupCollection
        }

        fun typeMood(typeMood: String?) = apply {
            this.typeMood = typeMood
        }

        fun groupCategory(groupCate: String) = apply {
            this.groupCategory = groupCate
        }

        /**
         * AGE_NONE is ignored, keeping the previous value instead of clearing it.
         */
        fun ageUser(ageUser: AgeUser) = apply {
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
        }

        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }

        fun segmentUser(segmentUser: String?) = apply {
            this.userSegment = segmentUser
        }

        fun cdpSessionId(cdpSessionId: Long) = apply {
            this.cdpSessionId = cdpSessionId
        }

        fun playPercent(playPercent: Int) = apply {
            this.playPercent = playPercent
        }

        fun playTime(playTime: Int) = apply {
            this.playTime = playTime
        }

        /**
         * Same effect as isBannerCategory(Int?) but returns Unit, so it cannot be chained.
         */
        fun setBannerCategory(isBannerCategory: Int?) {
            this.isBannerCategory = isBannerCategory
        }

        fun isBannerCategory(isBannerCategory: Int?) = apply {
            this.isBannerCategory = isBannerCategory
        }

        /**
         * Read by the event's init block, since the backing field is private to the builder.
         */
        fun isBannerCategory(): Int? {
            return isBannerCategory
        }

        /**
         * validate() runs on each built event before it is handed out.
         */
        fun build(): RecordAutoPlayAllEvent {
            val event = RecordAutoPlayAllEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        fun builder() = Builder()
    }

}
