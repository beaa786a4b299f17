package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class ButtonClickEvent private constructor(builder: Builder) : BaseEvent<ButtonClickEvent.Builder>(builder = builder) {
    @PropertyTag(key = "tp_button_name")
    private var buttonName: String? = null

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null

    @PropertyTag(key = "tp_template_id")
    private var templateId: String? = null

    @PropertyTag(key = "tp_feed_position")
    private var feedPosition: Int? = null

    @PropertyTag(key = "tp_snooze_index")
    private var snoozeIndex: Int? = null

    @PropertyTag(key = "tp_snooze_count")
    private var snoozeCount: Int? = null

    @PropertyTag(key = "tp_mood_name")
    private var moodName: String? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = 0

    init {
        this.buttonName = builder.buttonName
        this.fromUI = builder.fromUI
        this.templateId = builder.templateId
        this.feedPosition = builder.feedPosition
        this.snoozeIndex = builder.snoozeIndex
        this.snoozeCount = builder.snoozeCount
        this.moodName = builder.moodName
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {
        var buttonName: String? = null
        var fromUI: String? = null
        var templateId: String? = null
        var feedPosition: Int? = null
        var snoozeIndex: Int? = null
        var snoozeCount: Int? = null
        var moodName: String? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun buttonName(buttonName: String?) = apply { this.buttonName = buttonName }
        fun fromUI(fromUI: String?) = apply { this.fromUI = fromUI }
        fun templateId(templateId: String?) = apply { this.templateId = templateId }
        fun feedPosition(feedPosition: Int?) = apply { this.feedPosition = feedPosition }
        fun snoozeIndex(snoozeIndex: Int?) = apply { this.snoozeIndex = snoozeIndex }
        fun snoozeCount(snoozeCount: Int?) = apply { this.snoozeCount = snoozeCount }
        fun moodName(moodName: String?) = apply { this.moodName = moodName }
        /** AGE_NONE is ignored so it never reaches tp_range_age. */
        fun ageUser(ageUser: AgeUser) = apply { if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser }
        fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }
        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }
        fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }

        fun build(): ButtonClickEvent {
            val event = ButtonClickEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
