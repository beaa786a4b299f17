/*
 * Gathers the details of one alarm trigger in a Builder (template, generated sound, snooze counts,
 * vibration, shake mission, user action, screen, alarm and repeat type, age range, segment, order
 * and session id) and copies them into an event whose fields are each tagged with a @PropertyTag
 * key. The flow is builder(), a chain of setters, then build(), which constructs the event and
 * calls the inherited validate() before returning it. Any field whose setter is never called stays
 * null, except eventOder and cdpSessionId, which default to 0.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class TriggerAlarmEvent private constructor(builder: Builder) : BaseEvent<TriggerAlarmEvent.Builder>(builder) {

    @PropertyTag(key = "tp_template_id")
    private var templateId: String? = null

    @PropertyTag(key = "tp_generated_sound_id")
    private var generatedSoundId: String? = null

    @PropertyTag(key = "tp_time_create")
    private var timeCreate: String? = null

    @PropertyTag(key = "tp_trigger_type")
    private var triggerType: String? = null

    @PropertyTag(key = "tp_snooze_count")
    private var snoozeCount: Int? = null

    @PropertyTag(key = "tp_remain_free_snooze")
    private var remainFreeSnooze: Int? = null

    @PropertyTag(key = "tp_ring_id")
    private var ringId: Int? = null

    @PropertyTag(key = "tp_is_vibrate")
    private var isVibrate: Int? = null

    @PropertyTag(key = "tp_shake_mission")
    private var shakeMission: Int? = null

    @PropertyTag(key = "tp_user_action")
    private var userAction: String? = null

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null

    @PropertyTag(key = "tp_alarm_type")
    private var alarmType: String? = null

    @PropertyTag(key = "tp_repeat_type")
    private var repeatType: String? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    /**
     * This block has to stay after the field declarations, because Kotlin runs initializers and
     * init blocks in source order and the nulls above would otherwise overwrite these copies. Each
     * assignment happens once, so a builder reused after build() does not change the earlier
     * event.
     */
    init {
        this.templateId = builder.templateId
        this.generatedSoundId = builder.generatedSoundId
        this.timeCreate = builder.timeCreate
        this.triggerType = builder.triggerType
        this.snoozeCount = builder.snoozeCount
        this.remainFreeSnooze = builder.remainFreeSnooze
        this.ringId = builder.ringId
        this.isVibrate = builder.isVibrate
        this.shakeMission = builder.shakeMission
        this.userAction = builder.userAction
        // The builder keeps this value as fromUi and sets it through fromUI(), while the event
        // field is fromUI under the key "tp_from_ui".
        this.fromUI = builder.fromUi
        this.alarmType = builder.alarmType
        this.repeatType = builder.repeatType
        this.age = builder.ageUser
        this.eventOder = builder.eventOder
        this.userSegment = builder.userSegment
        this.cdpSessionId = builder.cdpSessionId
    }

    class Builder : BaseBuilder<Builder>() {

        /**
         * The first five setters accept null, so a caller can clear a value set earlier. The
         * remaining setters take non-null arguments, though their backing vars are still nullable
         * and stay null if the setter is never called.
         */
        fun templateId(templateId: String?): Builder {
            this.templateId = templateId
            return this
        }

        fun generatedSoundId(generatedSoundId: String?): Builder {
            this.generatedSoundId = generatedSoundId
            return this
        }

        fun timeCreate(timeCreate: String): Builder {
            this.timeCreate = timeCreate
            return this
        }

        fun triggerType(triggerType: String?): Builder {
            this.triggerType = triggerType
            return this
        }

        fun snoozeCount(snoozeCount: Int?): Builder {
            this.snoozeCount = snoozeCount
            return this
        }

        fun remainFreeSnooze(remainFreeSnooze: Int?): Builder {
            this.remainFreeSnooze = remainFreeSnooze
            return this
        }

        fun ringId(ringId: Int): Builder {
            this.ringId = ringId
            return this
        }

        fun isVibrate(isVibrate: Int): Builder {
            this.isVibrate = isVibrate
            return this
        }

        fun shakeMission(shakeMission: Int): Builder {
            this.shakeMission = shakeMission
            return this
        }

        fun userAction(userAction: String): Builder {
            this.userAction = userAction
            return this
        }

        fun alarmType(alarmType: String): Builder {
            this.alarmType = alarmType
            return this
        }

        fun repeatType(repeatType: String): Builder {
            this.repeatType = repeatType
            return this
        }

        // AGE_NONE leaves the previously set age untouched
        fun ageUser(ageUser: AgeUser): Builder {
            // Traced: ageUser(a).ageUser(AgeUser.AGE_NONE) keeps a, while calling only
            // ageUser(AgeUser.AGE_NONE) leaves ageUser null.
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

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }


        /**
         * These are declared after the setters but still get their initial values when a Builder
         * is constructed, since member initializers run as part of the constructor. As public vars
         * they can also be set directly, which skips the AGE_NONE filter.
         */
        var templateId: String? = null
        var generatedSoundId: String? = null
        var timeCreate: String? = null
        var triggerType: String? = null
        var snoozeCount: Int? = null
        var remainFreeSnooze: Int? = null
        var ringId: Int? = null
        var isVibrate: Int? = null
        var shakeMission: Int? = null
        var userAction: String? = null
        var fromUi: String? = null
        var alarmType: String? = null
        var repeatType: String? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun fromUI(fromUI: String): Builder {
            this.fromUi = fromUI
            return this
        }

        fun build(): TriggerAlarmEvent {
            val triggerAlarmEvent = TriggerAlarmEvent(this)
            // validate() runs on the finished event, after init has copied every builder field, so
            // it sees the final values. An exception thrown by it leaves build() without a result.
            triggerAlarmEvent.validate()
            return triggerAlarmEvent
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
