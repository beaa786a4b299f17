/*
 * Records the creation of an alarm as an event whose private fields, each tagged with a property
 * key, describe the ring, timing, vibration, shake mission, save and alarm status, overlay
 * permission, source screen, user action, template, repeat type, age range, order, segment and
 * session. The only way to get one is Builder: each chained setter stores a value on the builder,
 * build() passes the builder to the private constructor, init copies every field across, and
 * validate() runs on the new event before it is returned. Fields the caller never sets stay null,
 * except the order and session, which stay 0.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class CreateAlarmEvent private constructor(builder: Builder) : BaseEvent<CreateAlarmEvent.Builder>(builder = builder) {
        @PropertyTag(key = "tp_ring_id")
        private var ringId: Int? = null

        @PropertyTag(key = "tp_time_create")
        private var timeCreate: String? = null

        @PropertyTag(key = "tp_is_vibrate")
        private var isVibrate: Int? = null

        @PropertyTag(key = "tp_shake_mission")
        private var shakeMission: Int? = null

        @PropertyTag(key = "tp_save_status")
        private var saveStatus: Int? = null

        @PropertyTag(key = "tp_alarm_status")
        private var alarmStatus: Int? = null

        @PropertyTag(key = "tp_appear_on_top_permission")
        private var appearOnTopPermission: Int? = null

        @PropertyTag(key = "tp_from_ui")
        private var fromUI: String? = null

        @PropertyTag(key = "tp_user_action")
        private var userAction: String? = null

        @PropertyTag(key = "tp_template_id")
        private var templateId: String? = null

        @PropertyTag(key = "tp_repeat_type")
        private var repeatType: String? = null

        @PropertyTag(key = "tp_range_age")
        private var age: AgeUser? = null

        /**
         * Unlike the nullable fields, the order is a plain Int that defaults to 0 when
         * eventOrder() is never called; it and the session id also carry PropertyKey.
         */
        @PropertyTag(key = "tp_event_order")
        @PropertyKey
        private var eventOder: Int = 0

        @PropertyTag(key = "tp_iap_segment")
        private var userSegment: String? = null

        @PropertyTag(key = "tp_cdp_sessionId")
        @PropertyKey
        private var cdpSessionId: Long = 0

        /**
         * Runs after the field initializers above, so every null default is overwritten by
         * whatever the builder holds at build time, including nulls for setters never called.
         */
        init {
            this.ringId = builder.ringId
            this.timeCreate = builder.timeCreate
            this.isVibrate = builder.isVibrate
            this.shakeMission = builder.shakeMission
            this.saveStatus = builder.saveStatus
            this.alarmStatus = builder.alarmStatus
            this.appearOnTopPermission = builder.appearOnTopPermission
            this.fromUI = builder.fromUi
            this.userAction = builder.userAction
            this.templateId = builder.templateId
            this.repeatType = builder.repeatType
            this.age = builder.ageUser
            this.eventOder = builder.eventOder
            this.userSegment = builder.userSegment
            this.cdpSessionId = builder.cdpSessionId
        }

        /**
         * Holds values while the event is assembled; each setter returns this builder so calls
         * chain, and a later call to the same setter replaces the earlier value.
         */
        class Builder : BaseBuilder<Builder>() {
            var ringId: Int? = null
            var timeCreate: String? = null
            var isVibrate: Int? = null
            var shakeMission: Int? = null
            var saveStatus: Int? = null
            var alarmStatus: Int? = null
            var appearOnTopPermission: Int? = null
            var fromUi: String? = null
            var userAction: String? = null
            var templateId: String? = null
            var repeatType: String? = null
            var ageUser: AgeUser? = null
            var eventOder = 0
            var userSegment: String? = null
            var cdpSessionId: Long = 0

            fun ringId(ringId: Int) = apply { this.ringId = ringId }

            fun timeCreate(timeCreate: String) = apply { this.timeCreate = timeCreate }

            fun isVibrate(isVibrate: Int) = apply { this.isVibrate = isVibrate }

            fun shakeMission(shakeMission: Int) = apply { this.shakeMission = shakeMission }

            fun saveStatus(saveStatus: Int) = apply { this.saveStatus = saveStatus }

            fun alarmStatus(alarmStatus: Int) = apply { this.alarmStatus = alarmStatus }

            fun appearOnTopPermission(appearOnTopPermission: Int) = apply { this.appearOnTopPermission = appearOnTopPermission }

            fun fromUI(fromUI: String) = apply { this.fromUi = fromUI }

            fun userAction(userAction: String) = apply { this.userAction = userAction }

            /**
             * Takes a nullable id, so passing null clears a template id set earlier.
             */
            fun templateId(templateId: String?) = apply { this.templateId = templateId }

            fun repeatType(repeatType: String) = apply { this.repeatType = repeatType }

            fun ageUser(ageUser: AgeUser) = apply {
                // AGE_NONE is dropped rather than stored: the field keeps its prior value, so
                // ageUser(X) followed by ageUser(AGE_NONE) still reports X, and with no other call
                // it stays null.
                if (ageUser != AgeUser.AGE_NONE) {
                    this.ageUser = ageUser
                }
            }

            fun eventOrder(eventOder: Int) = apply {
                this.eventOder = eventOder
            }

            fun segmentUser(segmentUser: String?) =
                apply { this.userSegment = segmentUser }

            fun cdpSessionId(cdpSessionId:Long) =
                apply { this.cdpSessionId = cdpSessionId }

            /**
             * The instance reaches the caller only after validate() has run on it.
             */
            fun build(): CreateAlarmEvent =
                CreateAlarmEvent(this).also {
                    it.validate()
                }
        }

        companion object {
            fun builder(): Builder = Builder()
        }
}
