package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

/**
 * No builder here: create() returns an event with every property null or 0. Each setter changes it
 * in place and returns it for chaining. Nothing in this class calls validate().
 */
class IAPAdProcessEvent private constructor(): ProcessEvent() {
    companion object {
        fun create() = IAPAdProcessEvent()
    }

    @PropertyTag(key = "tp_iap_screen")
    private var iapScreen: String? = null

    /**
     * packType() accepts only non-null values, so once set this cannot be cleared back to null.
     */
    @PropertyTag(key = "tp_pack_type")
    @PropertyKey
    private var packType: String? = null

    @PropertyTag(key = "tp_iap_position")
    private var iapPosition: String? = null

    @PropertyTag(key = "tp_screen_duration")
    private var screenDuration: Int? = null

    /**
     * Set through id().
     */
    @PropertyTag(key = "tp_ring_id")
    private var ringId: Int? = null

    /**
     * Shares the tp_iap_segment key with userSegment below. segmentUser() writes this field and
     * userSegment() writes the other, so the two can hold different values under one key.
     */
    @PropertyTag(key = "tp_iap_segment")
    private var segmentUser: String? = null

    @PropertyTag(key = "tp_error_code")
    private var errorCode: Int? = null

    @PropertyTag(key = "tp_register_status")
    private var registerStatus: StatusType? = null

    @PropertyTag(key = "tp_buy_status")
    private var buyStatus: StatusType? = null

    @PropertyTag(key = "tp_ab_test")
    private var abTest: Int? = null

    /**
     * Second field with key tp_iap_segment; see segmentUser above.
     */
    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    /**
     * 0 until eventOrder() is called.
     */
    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    /**
     * 0 until cdpSessionId() is called.
     */
    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0

    /**
     * Each A/B test value has its own key and setter. Setting abTest() does not fill tp_ab_test2
     * or tp_ab_test3.
     */
    @PropertyTag(key = "tp_ab_test2")
    private var abTest2: Int? = null

    @PropertyTag(key = "tp_ab_test3")
    private var abTest3: Int? = null

    @PropertyTag(key = "tp_trial_state")
    private var trialState: Int? = null


    /**
     * Register or update session CDP id
     *
     * @param cdpSessionId is session CDP ID.
     */
    fun cdpSessionId(cdpSessionId: Long) = this
        .apply { this.cdpSessionId = cdpSessionId }

    /**
     * Register or update iap screen,
     *
     * @param iapScreen is screen show iap. default =null
     */
    fun iapScreen(iapScreen: String?) = this.apply { this.iapScreen = iapScreen }


    /**
     * Register or update iap position,
     *
     * @param iapPosition is position iap. default =null
     */
    fun iapPosition(iapPosition: String?) = this.apply { this.iapPosition = iapPosition }

    /**
     * Register or update the time user spent on iap screen,
     *
     * @param screenDuration time user see iap screen. default =null
     */
    fun screenDuration(screenDuration: Int?) = this.apply { this.screenDuration = screenDuration }


    /**
     * Register or update ring id of ringtone,
     *
     * @param id is id ring tone. default =null
     */
    fun id(id: Int?) = this.apply { this.ringId = id }


    /**
     * Register or update ab test,
     *
     * @param abTest is type number for ab test, default = null
     */
    fun abTest(abTest: Int?) = this.apply { this.abTest = abTest }

    /**
     * Register or update ab test2,
     *
     * @param abTest2 is type number for ab test, default = null
     */
    fun abTest2(abTest2: Int?) = this.apply { this.abTest2 = abTest2 }

    /**
     * Register or update ab test3,
     *
     * @param abTest3 is type number for ab test, default = null
     */
    fun abTest3(abTest3: Int?) = this.apply { this.abTest3 = abTest3 }

    /**
     * Register or update trialState,
     *
     * @param trialState is type number for trial state, default = null
     */
    fun trialState(trialState: Int?) = this.apply { this.trialState = trialState }

    /**
     * Register or update segment user,
     *
     * @param segmentUser is type string, default = null
     */
    fun segmentUser(segmentUser: String?) = this.apply { this.segmentUser = segmentUser }

    /**
     * Register or update error code,
     *
     * @param code is type number error code, default = null
     */
    fun errorCode(code: Int?) = this.apply { this.errorCode = code }

    /**
     * Register register status
     *
     * @param regisStatus is register status, default = null
     */
    fun registerStatus(regisStatus: StatusType?) = this.apply { this.registerStatus = regisStatus }

    /**
     * Register buy status process
     *
     * @param buyStatus is buy status, default = null
     */
    fun buyStatus(buyStatus: StatusType?) = this.apply { this.buyStatus = buyStatus }

    /**
     * Register or update user segment,
     *
     * @param userSegment is type string user segment, default = null
     */
    fun userSegment(userSegment: String?) = this.apply { this.userSegment = userSegment }

    /**
     * Register or update pack type,
     *
     * @param packType is string show related value. default =null
     */
    fun packType(packType: String) = this.apply { this.packType = packType }


    /**
     * Register  AGE value,
     *
     * @param ageUser range age of user, default = null.
     */
    fun ageUser(ageUser: AgeUser) = this.apply {
        // AGE_NONE leaves age unchanged: null if it was never set, otherwise the last real range.
        if (ageUser != AgeUser.AGE_NONE) {
            this.age = ageUser
        }
    }


    /**
     * Register event order,
     *
     * @param eventOder event order of action. default = 0.
     */
    fun eventOrder(eventOder: Int) = this.apply { this.eventOder = eventOder }

}
