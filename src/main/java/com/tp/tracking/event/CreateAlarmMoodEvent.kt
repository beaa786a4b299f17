/*
 * Records the creation of a mood alarm as an event whose tagged private fields cover the source
 * screen, user action, notification popup and overlay permission, mood name, sleep and wakeup
 * sound ids, reminder, note and slider flags, save and alarm status, age range, order, segment and
 * session. It follows the same path as the plain alarm event: chained Builder setters fill the
 * builder, build() hands it to the private constructor, init copies each value, and validate()
 * runs before the event is returned. Unset fields stay null, while the order and session default
 * to 0.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class CreateAlarmMoodEvent private constructor(builder: Builder) : BaseEvent<CreateAlarmMoodEvent.Builder>(builder = builder) {
        @PropertyTag(key = "tp_from_ui")
        private var fromUI: String? = null

        @PropertyTag(key = "tp_user_action")
        private var userAction: String? = null

        @PropertyTag(key = "tp_notification_popup")
        private var notificationPopup: Int? = null

        @PropertyTag(key = "tp_appear_on_top_permission")
        private var appearOnTopPermission: Int? = null

        @PropertyTag(key = "tp_mood_name")
        private var moodName: String? = null

        @PropertyTag(key = "tp_sleep_sound_id")
        private var sleepSoundId: String? = null

        @PropertyTag(key = "tp_wakeup_sound_id")
        private var wakeupSoundId: String? = null

        @PropertyTag(key = "tp_is_reminder")
        private var isReminder: Int? = null

        @PropertyTag(key = "tp_is_note")
        private var isNote: Int? = null

        @PropertyTag(key = "tp_is_slider")
        private var isSlider: Int? = null

        @PropertyTag(key = "tp_save_status")
        private var saveStatus: Int? = null

        @PropertyTag(key = "tp_alarm_status")
        private var alarmStatus: Int? = null

        @PropertyTag(key = "tp_range_age")
        private var age: AgeUser? = null

        /**
         * The order is a non-null Int marked PropertyKey, like the session id below; it is 0
         * unless eventOrder() supplies a value.
         */
        @PropertyTag(key = "tp_event_order")
        @PropertyKey
        private var eventOder: Int = 0

        @PropertyTag(key = "tp_iap_segment")
        private var userSegment: String? = null

        /**
         * A Long session id that stays 0 when cdpSessionId() is not called.
         */
        @PropertyTag(key = "tp_cdp_sessionId")
        @PropertyKey
        private var cdpSessionId: Long = 0

        /**
         * Copies the builder's values into this event's own fields, so values changed on the
         * builder after build() do not alter them.
         */
        init {
            this.fromUI = builder.fromUi
            this.userAction = builder.userAction
            this.notificationPopup = builder.notificationPopup
            this.appearOnTopPermission = builder.appearOnTopPermission
            this.moodName = builder.moodName
            this.sleepSoundId = builder.sleepSoundId
            this.wakeupSoundId = builder.wakeupSoundId
            this.isReminder = builder.isReminder
            this.isNote = builder.isNote
            this.isSlider = builder.isSlider
            this.saveStatus = builder.saveStatus
            this.alarmStatus = builder.alarmStatus
            this.age = builder.ageUser
            this.eventOder = builder.eventOder
            this.userSegment = builder.userSegment
            this.cdpSessionId = builder.cdpSessionId
        }

        /**
         * Collects values before construction; every setter returns the builder through apply so
         * calls chain, and calling a setter twice keeps only the last value.
         */
        class Builder : BaseBuilder<Builder>() {
            var fromUi: String? = null
            var userAction: String? = null
            var notificationPopup: Int? = null
            var appearOnTopPermission: Int? = null
            var moodName: String? = null
            var sleepSoundId: String? = null
            var wakeupSoundId: String? = null
            var isReminder: Int? = null
            var isNote: Int? = null
            var isSlider: Int? = null
            var saveStatus: Int? = null
            var alarmStatus: Int? = null
            var ageUser: AgeUser? = null
            var eventOder = 0
            var userSegment: String? = null
            var cdpSessionId: Long = 0

            fun fromUI(fromUI: String) = apply { this.fromUi = fromUI }

            fun userAction(userAction: String) = apply { this.userAction = userAction }

            /**
             * Flags such as notificationPopup, isReminder, isNote and isSlider are stored as Int
             * rather than Boolean and are passed through unchanged.
             */
            fun notificationPopup(notificationPopup: Int) = apply { this.notificationPopup = notificationPopup }

            fun appearOnTopPermission(appearOnTopPermission: Int) = apply { this.appearOnTopPermission = appearOnTopPermission }

            fun moodName(moodName: String) = apply { this.moodName = moodName }

            fun sleepSoundId(sleepSoundId: String) = apply { this.sleepSoundId = sleepSoundId }

            fun wakeupSoundId(wakeupSoundId: String) = apply { this.wakeupSoundId = wakeupSoundId }

            fun isReminder(isReminder: Int) = apply { this.isReminder = isReminder }

            fun isNote(isNote: Int) = apply { this.isNote = isNote }

            fun isSlider(isSlider: Int) = apply { this.isSlider = isSlider }

            fun saveStatus(saveStatus: Int) = apply { this.saveStatus = saveStatus }

            fun alarmStatus(alarmStatus: Int) = apply { this.alarmStatus = alarmStatus }

            fun ageUser(ageUser: AgeUser) = apply {
                // AGE_NONE is ignored, so the previous value, null by default, is kept; a real age
                // range set earlier is not cleared by a later AGE_NONE.
                if (ageUser != AgeUser.AGE_NONE) {
                    this.ageUser = ageUser
                }
            }

            fun eventOrder(eventOder: Int) = apply {
                this.eventOder = eventOder
            }

            /**
             * Accepts null, which clears any segment given before.
             */
            fun segmentUser(segmentUser: String?) =
                apply { this.userSegment = segmentUser }

            fun cdpSessionId(cdpSessionId:Long) =
                apply { this.cdpSessionId = cdpSessionId }

            /**
             * Construction and validate() both run here, so the event is only returned after
             * validate() has seen its copied fields.
             */
            fun build(): CreateAlarmMoodEvent = CreateAlarmMoodEvent(this).also {
                it.validate()
            }
        }

        companion object {
            fun builder(): Builder = Builder()
        }
}
