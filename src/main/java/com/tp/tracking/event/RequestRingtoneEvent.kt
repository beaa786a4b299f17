/*
 * Describes a ringtone request as a set of fields, each tagged with a tp_ key through PropertyTag,
 * some also marked PropertyKey. Callers get a Builder from builder(), chain its setters and call
 * build(), which constructs the event and runs validate() before returning it. The constructor is
 * private, so build() is the only path shown to an instance. Every field is read from the builder
 * once, in the constructor, so builder changes after build() do not reach an event already built.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class RequestRingtoneEvent private constructor(builder: Builder) :
    BaseEvent<RequestRingtoneEvent.Builder>(builder) {

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = builder.fromUI

    @PropertyTag(key = "tp_email_popup")
    private var emailPopup: Int? = builder.emailPopup

    @PropertyTag(key = "tp_request_status")
    private var requestStatus: Int? = builder.requestStatus

    @PropertyTag(key = "tp_send_request")
    private var sentRequest: Int? = builder.sentRequest

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = builder.ageUser

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = builder.eventOder

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = builder.userSegment

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = builder.cdpSessionId

    class Builder : BaseBuilder<Builder>() {
        var fromUI: String? = null
        var emailPopup: Int? = null
        var sentRequest: Int? = null
        var requestStatus: Int? = null
        /**
         * eventOder and cdpSessionId are non-null and default to 0; every other field stays null
         * until its setter runs.
         */
        var eventOder: Int = 0
        var ageUser: AgeUser? = null
        var userSegment: String? = null
        var cdpSessionId: Long = 0L

        fun fromUI(fromUI: String) = apply { this.fromUI = fromUI }

        fun emailPopup(emailPopup: Int) = apply { this.emailPopup = emailPopup }
        fun requestStatus(requestStatus: Int) = apply { this.requestStatus = requestStatus }
        fun sentRequest(sentRequest: Int) = apply { this.sentRequest = sentRequest }

        fun eventOrder(eventOder: Int) = apply {
            this.eventOder = eventOder
        }

        fun ageUser(ageUser: AgeUser) = apply {
            // AGE_NONE is ignored rather than stored: ageUser(X) then ageUser(AGE_NONE) leaves X,
            // and AGE_NONE alone leaves null.
            if (ageUser != AgeUser.AGE_NONE)
            this.ageUser = ageUser
        }

        fun segmentUser(segmentUser: String?) = apply { this.userSegment = segmentUser }
        fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }


        fun build(): RequestRingtoneEvent {
            // validate() runs only after the constructor has copied every builder value, so it
            // sees the final state.
            val event = RequestRingtoneEvent(this)
            event.validate()
            return event
        }
    }

    companion object {

        fun builder(): Builder = Builder()
    }
}
