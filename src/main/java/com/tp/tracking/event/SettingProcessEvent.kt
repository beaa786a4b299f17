/*
 * Collects the details of one ring-setting action as a chainable mutable event: create() returns a
 * blank instance, and each setter stores a value and returns the same object. Fields that are
 * never set keep their defaults, such as NOK for VIP status and DATA_SITE for content type. Once
 * id() has been called, validateRing() can check the stored ring id with EventValidator's ring-id
 * validator.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag
import tracking.validation.EventValidator

class SettingProcessEvent private constructor() : ProcessEvent() {

    @PropertyTag("tp_ring_id")
    @PropertyKey
    private var ringId: Int? = null

    @PropertyTag("tp_set_type")
    private var setType: SetRingType? = null

    @PropertyTag("tp_set_state")
    private var setState: SettingStateType? = null

    @PropertyTag("tp_is_vip")
    private var isVip: StatusType = StatusType.NOK

    @PropertyTag("tp_from_ui")
    private var fromUI: String? = null

    @PropertyTag("tp_in_app")
    private var inApp: Int? = null

    @PropertyTag("tp_content_type")
    @PropertyKey
    private var contentType: ContentType = ContentType.DATA_SITE

    @PropertyTag("tp_entry_point")
    private var entryPoint: String? = null

    @PropertyTag("tp_home_type")
    private var homeType: String? = null

    /**
     * Public, unlike most fields, so it can be assigned directly as well as through groupArtist();
     * typeMood is the same.
     */
    @PropertyTag("tp_group_artist")
    var groupArtist: String? = null

    @PropertyTag("tp_hashtag_name")
    private var hashtagName: String? = null

    @PropertyTag("tp_type_mood")
    var typeMood: String? = null

    @PropertyTag("tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag("tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    @PropertyTag("tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    @PropertyTag("tp_iap_segment")
    private var userSegment: String? = null

    fun id(id: Int) = apply { this.ringId = id }

    fun setType(setType: SetRingType) = apply { this.setType = setType }

    fun isVip(isVip: StatusType) = apply { this.isVip = isVip }

    fun fromUI(fromUI: String?) = apply { this.fromUI = fromUI }

    /**
     * Accepts null, which clears a value set earlier.
     */
    fun inApp(inApp: Int?) = apply { this.inApp = inApp }

    fun settingState(settingStateType: SettingStateType) = apply {
        this.setState = settingStateType
    }

    fun contentType(contentType: ContentType) = apply { this.contentType = contentType }

    fun homeType(homeType: String?) = apply { this.homeType = homeType }

    fun groupArtist(groupArtist: String?) = apply { this.groupArtist = groupArtist }

    fun typeMood(typeMood: String?) = apply { this.typeMood = typeMood }

    fun entryPoint(entryPoint: String?) = apply { this.entryPoint = entryPoint }

    fun hashtagName(hashtagName: String?) = apply { this.hashtagName = hashtagName }

    /**
     * AGE_NONE is skipped, so age keeps any earlier value and stays null on a fresh event.
     */
    fun ageUser(ageUser: AgeUser) = apply {
        if (ageUser != AgeUser.AGE_NONE) {
            this.age = ageUser
        }
    }

    fun eventOrder(eventOder: Int) = apply { this.eventOder = eventOder }

    fun cdpSessionId(cdpSessionId: Long) = apply { this.cdpSessionId = cdpSessionId }

    fun userSegment(userSegment: String?)= apply { this.userSegment = userSegment }

    // Requires the ring id to have been set via id()
    fun validateRing(): Boolean {
        // The !! throws NullPointerException when ringId is null; otherwise the result is whatever
        // isValidRingId reports for that id.
        return EventValidator.getRingIdValidator().isValidRingId(ringId!!)
    }

    companion object {
        fun create() = SettingProcessEvent()
    }
}
