/*
 * Records an email login as a tracking event carrying login status, login source, banner click,
 * age range, IAP segment, event order and cdpSessionId under PropertyTag keys. Values are set
 * through chained Builder setters that each return the same Builder. build() makes the event from
 * them and runs validate before returning it. Only eventOder and cdpSessionId are also marked
 * PropertyKey.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class LoginEmailEvent private constructor(builder: Builder) :
    BaseEvent<LoginEmailEvent.Builder>(builder) {


    @PropertyTag(key = "tp_login_status")
    private var loginStatus: StatusType?

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder :Int
    @PropertyTag(key = "tp_iap_segment")
    private var iapSegment :String?

    @PropertyTag(key = "tp_login_from")
    private var loginFrom :String?
    @PropertyTag(key="tp_click_banner")
    private var clickBanner : StatusType?

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long


    /**
     * Copies the Builder's values once at construction; unset string and status fields stay null,
     * while eventOder and cdpSessionId default to 0.
     */
    init {
        loginStatus = builder.loginStatus
        age = builder.ageUser
        eventOder = builder.eventOder
        iapSegment = builder.iapSegment
        loginStatus = builder.loginStatus
        loginFrom = builder.loginFrom
        clickBanner = builder.clickBanner
        cdpSessionId = builder.cdpSessionId
    }



    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }


    class Builder : BaseBuilder<Builder?>() {
        var loginStatus: StatusType? = null
        var loginFrom : String? = null
        var ageUser: AgeUser? = null
        var eventOder  = 0
        var iapSegment: String? = null
        var clickBanner : StatusType? = null
        var cdpSessionId: Long = 0
        /**
         * User Logged in or not
         *
         * @param loginStatus [StatusType] of the login
         */
        fun loginStatus(loginStatus: StatusType?): Builder {
            this.loginStatus = loginStatus
            return this
        }
        fun loginFrom(loginFrom:String?):Builder{
            this.loginFrom = loginFrom
            return this
        }
        /**
         * clickBanner reuses StatusType, the same type as the login status, and accepts null to
         * clear an earlier value.
         */
        fun clickBanner(clickBanner: StatusType?):Builder{
            this.clickBanner = clickBanner
            return this
        }

        /**
         * Passes in the [AgeUser]
         * Ignored for [AgeUser.AGE_NONE]
         *
         * @param ageUser [AgeUser] for segment
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is skipped, keeping whatever age was set before, or null if none was.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun iapSegment(iapSegment:String?):Builder{
            this.iapSegment = iapSegment
            return this
        }


        /**
         * Build
         *
         *
         * Supply all your data here
         *
         * @return the validated event
         */
        fun build(): LoginEmailEvent {
            // The constructor runs the init copy first, then validate is called on the finished
            // event.
            val event = LoginEmailEvent(this)
            event.validate()
            return event
        }

        fun eventOrder(eventOder :Int):Builder{
            this.eventOder = eventOder
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }

    }
}
