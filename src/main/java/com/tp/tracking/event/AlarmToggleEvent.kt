package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class AlarmToggleEvent private constructor(builder: Builder) : BaseEvent<AlarmToggleEvent.Builder>(builder = builder) {
    @PropertyTag(key = "tp_toggle_by")
    private var toggleBy: String? = null

    @PropertyTag(key = "tp_alarm_status")
    private var alarmStatus: Int? = null

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null

    @PropertyTag(key = "tp_alarm_type")
    private var alarmType: String? = null

    @PropertyTag(key = "tp_mood_name")
    private var moodName: String? = null

    @PropertyTag(key = "tp_repeat_type")
    private var repeatType: String? = null

    @PropertyTag(key = "tp_enable_normal_count")
    private var enableNormalCount: Int? = null

    @PropertyTag(key = "tp_enable_mood_count")
    private var enableMoodCount: Int? = null

    @PropertyTag(key = "tp_total_count_alarm")
    private var totalCountAlarm: Int? = null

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
        this.toggleBy = builder.toggleBy
        this.alarmStatus = builder.alarmStatus
        this.fromUI = builder.fromUI
        this.alarmType = builder.alarmType
        this.moodName = builder.moodName
        this.repeatType = builder.repeatType
        this.enableNormalCount = builder.enableNormalCount
        this.enableMoodCount = builder.enableMoodCount
        this.totalCountAlarm = builder.totalCountAlarm
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {
        var toggleBy: String? = null
        var alarmStatus: Int? = null
        var fromUI: String? = null
        var alarmType: String? = null
        var moodName: String? = null
        var repeatType: String? = null
        var enableNormalCount: Int? = null
        var enableMoodCount: Int? = null
        var totalCountAlarm: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun toggleBy(toggleBy: String?) = apply { this.toggleBy = toggleBy }
        fun alarmStatus(alarmStatus: Int?) = apply { this.alarmStatus = alarmStatus }
        fun fromUI(fromUI: String?) = apply { this.fromUI = fromUI }
        fun alarmType(alarmType: String?) = apply { this.alarmType = alarmType }
        fun moodName(moodName: String?) = apply { this.moodName = moodName }
        fun repeatType(repeatType: String?) = apply { this.repeatType = repeatType }
        fun enableNormalCount(enableNormalCount: Int?) = apply { this.enableNormalCount = enableNormalCount }
        fun enableMoodCount(enableMoodCount: Int?) = apply { this.enableMoodCount = enableMoodCount }
        fun totalCountAlarm(totalCountAlarm: Int?) = apply { this.totalCountAlarm = totalCountAlarm }
        /** AGE_NONE is ignored so it never reaches tp_range_age. */
        fun ageUser(ageUser: AgeUser) = apply { if (ageUser != AgeUser.AGE_NONE) this.ageUser = ageUser }
        fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }
        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }
        fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }

        fun build(): AlarmToggleEvent {
            val event = AlarmToggleEvent(this)
            event.validate()
            return event
        }
    }

    companion object {
        fun builder(): Builder = Builder()
    }
}
