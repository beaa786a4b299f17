/*
 * Records one pass through the notification-permission flow as a mutable event rather than a built
 * one. create() returns a fresh instance, and each setter writes its field and returns that same
 * instance, so calls chain and can come in any order. Fields never set keep their declared
 * defaults: status NOK, popup explain CANCEL and by-system OK. No validate() step is called here,
 * unlike in the builder-based events.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class NotifyPermissionProcessEvent : ProcessEvent {
    @PropertyTag(key = "tp_ab_test")
    private var abTest: Int? = null

    @PropertyTag(key = "tp_status")
    @PropertyKey
    private var status: StatusType = StatusType.NOK

    @PropertyTag(key = "tp_popup_explain")
    @PropertyKey
    private var popup_explain: StatusType = StatusType.CANCEL

    @PropertyTag(key = "tp_by_system")
    @PropertyKey
    private var bySystem: StatusType = StatusType.OK

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    /**
     * Stays 0 unless openTime() is called.
     */
    @PropertyTag(key = "tp_open_time")
    @PropertyKey
    private var openTime: Int = 0

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null


    /**
     * Private, so create() is the only way to get an instance.
     */
    private constructor()

    /**
     * Accepts null, which puts abTest back to its unset state.
     */
    fun abTest(abTest: Int?): NotifyPermissionProcessEvent {
        this.abTest = abTest
        return this
    }

    fun status(status: StatusType): NotifyPermissionProcessEvent {
        this.status = status
        return this
    }

    fun bySystem(bySystem: StatusType): NotifyPermissionProcessEvent {
        this.bySystem = bySystem
        return this
    }

    fun popupExplain(popupExplain: StatusType): NotifyPermissionProcessEvent {
        this.popup_explain = popupExplain
        return this
    }

    fun cdpSessionId(cdpSessionId: Long): NotifyPermissionProcessEvent {
        this.cdpSessionId = cdpSessionId
        return this
    }

    fun eventOrder(eventOder: Int): NotifyPermissionProcessEvent {
        this.eventOder = eventOder
        return this
    }

    /**
     * The argument is stored as is, so passing null clears any earlier value.
     */
    fun fromUI(fromUI: String?): NotifyPermissionProcessEvent {
        this.fromUI = fromUI
        return this
    }

    fun openTime(openTime: Int): NotifyPermissionProcessEvent {
        this.openTime = openTime
        return this
    }

    fun userSegment(userSegment: String?): NotifyPermissionProcessEvent {
        this.userSegment = userSegment
        return this
    }


    /**
     * AGE_NONE is ignored and leaves the age unset.
     */
    fun ageUser(ageUser: AgeUser): NotifyPermissionProcessEvent {
        // Example: on an instance whose age is X, ageUser(AGE_NONE) returns it with age still X.
        if (ageUser != AgeUser.AGE_NONE) {
            this.age = ageUser
        }
        return this
    }

    companion object {
        fun create(): NotifyPermissionProcessEvent {
            return NotifyPermissionProcessEvent()
        }
    }
}
