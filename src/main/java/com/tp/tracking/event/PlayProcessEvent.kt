/*
 * Describes a ring playback tracking event that is changed in place rather than built. create()
 * returns an empty instance, fluent setters on the event itself fill its property-tagged fields,
 * and updateTrackingRing derives play percent, wait time and play state from a TrackingRing.
 * validateRingPLay checks the ring's position and duration and, through EventValidator, the home
 * type and ring id, so homeType() and id() must be called before it. updateTrackingRing throws if
 * the ring's position or duration is null, which a passing validateRingPLay rules out when called
 * first.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag
import tracking.validation.EventValidator
import com.tp.tracking.model.TrackingRing
import kotlin.math.ceil

class PlayProcessEvent private constructor() : ProcessEvent() {

    companion object {
        /**
         * Percent of the ring played from which playPercent is reported as the full 10000.
         */
        private const val THRESHOLD_UP_TO_MAX_PERCENT = 98.5
        private const val MAX_PERCENT = "10000"

        fun create() = PlayProcessEvent()
    }

    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder: Int = 0

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = 0

    @PropertyKey
    @PropertyTag(key = "tp_ring_id")
    private var ringId: Int? = null

    @PropertyKey
    @PropertyTag(key = "tp_content_type")
    private var contentType: ContentType = ContentType.DATA_SITE

    @PropertyTag(key = "tp_is_autoplay")
    private var isAutoplay: Int = 0

    @PropertyTag(key = "tp_in_app")
    private var inApp: Int? = null

    @PropertyTag(key = "tp_pageindex")
    private var pageindex: Int? = null

    /**
     * typeMood and the four group fields are public, so callers can also set them directly without
     * the fluent setters.
     */
    @PropertyTag(key = "tp_type_mood")
    var typeMood: String? = null

    @PropertyTag(key = "tp_storage")
    private var storage: String? = null

    @PropertyTag(key = "tp_entry_point")
    private var entryPoint: String? = null

    @PropertyTag(key = "tp_group_artist")
    var groupArtist: String? = null

    @PropertyTag(key = "tp_group_collection")
    var groupCollection: String? = null

    @PropertyTag(key = "tp_group_hashtag")
    var groupHashtag: String? = null

    @PropertyTag(key = "tp_group_category")
    var groupCategory: String? = null


    @PropertyTag(key = "tp_play_percent")
    private var playPercent: Int = 0

    @PropertyKey
    @PropertyTag(key = "tp_play_state")
    private var playStateType: PlayStateType? = null

    @PropertyTag(key = "tp_hashtag_name")
    private var hashtagName: String? = null

    @PropertyTag(key = "tp_from_ui")
    private var fromUI: String? = null

    @PropertyTag(key = "tp_play_action")
    private var playAction: String? = null

    @PropertyTag(key = "tp_home_type")
    private var homeType: String? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_ab_test")
    private var abTest: Int? = null

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag(key = "tp_template_id")
    private var templateId: String? = null

    /**
     * inDetail, retry and isVip start as NOK and waitingTime as 0, and they keep these values
     * unless a setter or updateTrackingRing changes them.
     */
    @PropertyTag(key = "tp_in_detail")
    private var inDetail: StatusType? = StatusType.NOK

    @PropertyTag(key = "tp_wait_time")
    private var waitingTime: Int? = 0

    @PropertyTag(key = "tp_retry")
    private var retry: StatusType? = StatusType.NOK

    @PropertyTag(key = "tp_is_vip")
    private var isVip: StatusType = StatusType.NOK

    fun pageIndex(pageIndex: Int): PlayProcessEvent {
        this.pageindex = pageIndex
        return this
    }

    fun typeMood(typeMood: String?): PlayProcessEvent {
        this.typeMood = typeMood
        return this
    }

    fun playAction(playAction: String?): PlayProcessEvent {
        this.playAction = playAction
        return this
    }

    fun fromUI(fromUI: String): PlayProcessEvent {
        this.fromUI = fromUI
        return this
    }

    /**
     * Stores whatever the inherited processStorage returns for the given value, not the value
     * itself.
     */
    fun storage(playStorage: String?): PlayProcessEvent {
        this.storage = processStorage(playStorage)
        return this
    }

    fun inApp(inApp: Int?): PlayProcessEvent {
        this.inApp = inApp
        return this
    }

    fun isAutoplay(isAutoplay: Int): PlayProcessEvent {
        this.isAutoplay = isAutoplay
        return this
    }

    fun id(id: Int): PlayProcessEvent {
        this.ringId = id
        return this
    }

    fun contentType(contentType: ContentType): PlayProcessEvent {
        this.contentType = contentType
        return this
    }


    fun entryPoint(entryPoint: String?): PlayProcessEvent {
        this.entryPoint = entryPoint
        return this
    }

    fun homeType(homeType: String): PlayProcessEvent {
        this.homeType = homeType
        return this
    }

    fun templateId(templateId: String?): PlayProcessEvent {
        this.templateId = templateId
        return this
    }

    /**
     * AGE_NONE is ignored, keeping the previous age, which is null by default.
     */
    fun ageUser(ageUser: AgeUser): PlayProcessEvent {
        if (ageUser != AgeUser.AGE_NONE) {
            this.age = ageUser
        }
        return this
    }

    fun abTest(abTest: Int?): PlayProcessEvent {
        this.abTest = abTest
        return this
    }

    fun hashtagName(hashtagName: String?): PlayProcessEvent {
        this.hashtagName = hashtagName
        return this
    }

    fun eventOrder(eventOder: Int): PlayProcessEvent {
        this.eventOder = eventOder
        return this
    }

    fun groupArtist(groupArtist: String?): PlayProcessEvent {
        this.groupArtist = groupArtist
        return this
    }

    fun groupCollection(groupCollection: String): PlayProcessEvent {
        this.groupCollection = groupCollection
        return this
    }

    /**
     * apply returns this, so this setter chains like the others.
     */
    fun groupHashtag(groupHashtag: String) = apply {
        this.groupHashtag = groupHashtag
    }

    fun groupCategory(groupCate: String): PlayProcessEvent {
        this.groupCategory = groupCate
        return this
    }

    fun cdpSessionId(cdpSessionId: Long): PlayProcessEvent {
        this.cdpSessionId = cdpSessionId
        return this
    }

    fun inDetail(in_detail: StatusType): PlayProcessEvent {
        this.inDetail = in_detail
        return this
    }

    fun userSegment(userSegment: String?): PlayProcessEvent {
        this.userSegment = userSegment
        return this
    }

    fun retryPlay(retry: StatusType?): PlayProcessEvent {
        this.retry = retry
        return this
    }

    fun isVip(isVip: StatusType): PlayProcessEvent {
        this.isVip = isVip
        return this
    }


    /**
     * Overwrites playPercent, waitingTime and playStateType on every call. The !! on duration and
     * currentPosition throws if either is null.
     */
    fun updateTrackingRing(ring: TrackingRing) {
        val current = ring.currentPosition
        val duration = ring.duration!!
        // Clamps the position to the duration. Because mul is divided only when this clamped value
        // is above 0, duration is then above 0 too, and a zero or negative position yields 0.0.
        val currentDuration = if (duration < current!!) duration else current
        // For position 30000 and duration 120000, mul is 25.0, which is below the threshold, so
        // ceil(2500.0) prints as "2500.0" and dropping ".0" gives playPercent 2500. A mul of 98.7
        // gives 10000 instead.
        val mul = if (currentDuration > 0) {
            (100.0 * currentDuration) / duration.toDouble()
        } else {
            0.0
        }
        // Percent in hundredths, rounded up; near the end it counts as fully played
        this.playPercent =
            (if (mul >= THRESHOLD_UP_TO_MAX_PERCENT) MAX_PERCENT else (ceil(mul * 100)).toString()
                .replace(".0", "")).toInt()
        // An online ring reports its loading time, which may itself be null. Offline, including
        // when isOnline is null, reports 0.
        this.waitingTime = if (ring.isOnline == true) {
            ring.loadingTime?.toInt()
        } else {
            0
        }
        this.playStateType = ring.playState
    }

    /**
     * The && chain runs validateRing only when position and duration are both present.
     */
    fun validateRingPLay(ring: TrackingRing): Boolean {
        return ring.currentPosition != null
                && ring.duration != null && this.validateRing()
    }

    /**
     * Checks the home type first and looks at the ring id only when that passes. homeType and
     * ringId are unwrapped with !!, so either one left unset throws instead of returning false.
     */
    private fun validateRing(): Boolean {
        val homeTypeValidator = EventValidator.getHomeTypeValidator()
        val isHomeTypeValid = homeTypeValidator.isValidHomeType(this.homeType!!)
        if (isHomeTypeValid) {
            val ringIdValidator = EventValidator.getRingIdValidator()
            val isRingIdValid = ringIdValidator.isValidRingId(this.ringId!!)
            if (isRingIdValid) {
                return true
            }
        }
        return false
    }
}
