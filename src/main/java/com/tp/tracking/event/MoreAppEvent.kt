/*
 * Records how a more-apps display was shown and which app was clicked, as a tracking event built
 * only through its Builder. Setters store one value each and return the Builder for chaining.
 * build() copies every Builder field into the event in init and then runs validate. display and
 * clickApp take non-null strings, while show and segmentUser accept null.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class MoreAppEvent private constructor(builder: Builder) :
    BaseEvent<MoreAppEvent.Builder>(builder) {

    /**
     * display, show and cdpSessionId carry PropertyKey besides their PropertyTag; clickApp,
     * eventOder, age and userSegment carry only a tag.
     */
    @PropertyTag(key = "tp_display")
    @PropertyKey
    private var display: String?

    @PropertyTag(key = "tp_show")
    @PropertyKey
    private var show: StatusType?

    @PropertyTag(key = "tp_click_app")
    private var clickApp: String?


    @PropertyTag(key = "tp_event_order")
    private var eventOder :Int
    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser?
    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String?
    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long

    /**
     * Builder defaults flow through unchanged: eventOder and cdpSessionId are 0 and the other
     * fields null unless a setter ran.
     */
    init {
        display = builder.display
        show = builder.show
        clickApp = builder.clickApp
        eventOder = builder.eventOder
        age = builder.ageUser
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }


    class Builder : BaseBuilder<Builder?>() {
        var show: StatusType? = null
        var display: String? = null
        var clickApp: String? = null
        var eventOder = 0
        var userSegment: String? = null
        var ageUser: AgeUser? = null
        var cdpSessionId: Long = 0

        /**
         * Passes in the [StatusType]
         * More App is show or Hide
         *
         * @param show [StatusType]
         */
        fun show(show: StatusType?): Builder {
            // Passing null clears a show value set earlier.
            this.show = show
            return this
        }

        fun segmentUser(segmentUser: String?): Builder {
            userSegment = segmentUser
            return this
        }


        /**
         * Passes in the button or Banner display
         *
         * @param display [String]
         */
        fun display(display: String): Builder {
            this.display = display
            return this
        }

        /**
         * App(s) is/are clicked for action
         *
         * @param clickApp [String] for the clicked app(s)
         */
        fun clickApp(clickApp: String): Builder {
            this.clickApp = clickApp
            return this
        }

        /**
         * Passes in the [AgeUser]
         * Ignored for [AgeUser.AGE_NONE]
         *
         * @param ageUser [AgeUser] for segment
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // AGE_NONE is ignored, so the age stays at its previous value, null by default.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }


        /**
         * Build
         *
         * Supply all your data here
         *
         * @return the validated event
         */
        fun build(): MoreAppEvent {
            // validate runs on the event after construction, not on the Builder.
            val event = MoreAppEvent(this)
            event.validate()
            return event
        }

        /**
         * The order value is passed through as given; nothing here checks it against other events.
         */
        fun eventOrder(eventOder: Int): Builder {
            this.eventOder = eventOder
            return this
        }

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
            return this
        }
    }
}
