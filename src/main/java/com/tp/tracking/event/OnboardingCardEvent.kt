/*
 * Describes an action on an onboarding card. builder() starts a Builder, chained setters store
 * values on it, and build() passes the Builder to the private constructor. That constructor's init
 * copies each value into the event field of the same name before validate() runs. Values are
 * matched by name, not by position, so the different order of ringId and cardIndex in the Builder
 * makes no difference.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class OnboardingCardEvent private constructor(builder: Builder) :
  BaseEvent<OnboardingCardEvent.Builder>(builder) {
    
    /**
     * The setter takes a non-null Int, so a null here means either no call was made or null was
     * written directly to the Builder's public field.
     */
    @PropertyTag(key = "tp_card_index")
    private var cardIndex: Int? = null


    @PropertyTag(key = "tp_ringid")
    private var ringId: Int? = null


    @PropertyTag(key = "tp_action_name")
    private var actionName: String? = null

    @PropertyTag(key = "tp_play_duration")
    private var playDuration: Int? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder = 0

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = 0

    init {
        cardIndex = builder.cardIndex
        ringId = builder.ringId
        actionName = builder.actionName
        playDuration = builder.playDuration
        age = builder.ageUser
        eventOder = builder.eventOder
        userSegment = builder.userSegment
        cdpSessionId = builder.cdpSessionId
    }

    /**
     * Its fields are public vars, so code can assign them directly, bypassing the setters and the
     * AGE_NONE check. build() copies whatever the fields hold.
     */
    class Builder : BaseBuilder<Builder>() {
        var ringId: Int? = null
        var cardIndex: Int? = null
        var actionName: String? = null
        var playDuration: Int? = null
        var ageUser: AgeUser? = null
        var eventOder: Int = 0
        var userSegment: String? = null
        var cdpSessionId: Long = 0

        fun cdpSessionId(cdpSessionId: Long): Builder {
            this.cdpSessionId = cdpSessionId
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

        fun ringId(ringId: Int): Builder {
            this.ringId = ringId
            return this
        }

        fun cardIndex(cardIndex: Int): Builder {
            this.cardIndex = cardIndex
            return this
        }

        fun actionName(actionName: String?): Builder {
            this.actionName = actionName
            return this
        }

        fun playDuration(playDuration: Int): Builder {
            this.playDuration = playDuration
            return this
        }

        /**
         * AGE_NONE is ignored and leaves the age unset.
         */
        fun ageUser(ageUser: AgeUser): Builder {
            // Example: ageUser(X) followed by ageUser(AGE_NONE) keeps X, since the second call is
            // skipped.
            if (ageUser != AgeUser.AGE_NONE) {
                this.ageUser = ageUser
            }
            return this
        }

        fun build(): OnboardingCardEvent {
            val event = OnboardingCardEvent(this)
            // Runs on the finished event, after init has copied every field.
            event.validate()
            return event
        }
    }

    companion object {
        fun builder(): Builder {
            return Builder()
        }
    }
}
