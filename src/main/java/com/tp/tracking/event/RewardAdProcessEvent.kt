/*
 * Holds status values for a rewarded ad, such as its unit id and its load, approval, show and
 * unlock states, each field tagged with a tp_ key and many also marked PropertyKey. Unlike the
 * builder-based events it has no Builder: create() returns a fresh instance, and each setter
 * changes that same instance and returns it, so calls chain. Setters can be called in any order
 * and the last call for a field wins. No validate() call appears in this class.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag
import com.tp.tracking.model.TrackingReward

class RewardAdProcessEvent private constructor() : ProcessEvent() {

    @PropertyTag(key = "tp_content_type")
    @PropertyKey
    private var contentType: ContentType = ContentType.DATA_SITE

    @PropertyTag(key = "tp_ad_unit_id")
    @PropertyKey
    private var adsUnit: String? = null

    @PropertyTag(key = "tp_ads_type")
    @PropertyKey
    private var adType: AdsType = AdsType.REWARDED

    @PropertyTag(key = "tp_status")
    @PropertyKey
    private var status: StatusType? = null

    @PropertyTag(key = "tp_approve")
    @PropertyKey
    private var approve: StatusType? = null

    @PropertyTag(key = "tp_isload")
    @PropertyKey
    private var isLoad: StatusType? = null

    @PropertyTag(key = "tp_show")
    @PropertyKey
    private var showStatus: StatusType? = null

    @PropertyTag(key = "tp_request_ads")
    private var requestAds: StatusType? = null

    @PropertyTag(key = "tp_event_order")
    @PropertyKey
    private var eventOder: Int = 0

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_inpopup")
    @PropertyKey
    private var inPopup: PopUpReward? = null

    @PropertyTag(key = "tp_ab_test")
    private var abTest: Int? = null

    @PropertyTag(key = "tp_ads_position")
    private var adPosition: String? = null

    /**
     * Starts as NOK rather than null, so the unlock value is present unless unlockCol(null) clears
     * it.
     */
    @PropertyTag(key = "tp_unlock")
    private var unlockData: StatusType? = StatusType.NOK

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyTag(key = "tp_rwd_time")
    private var rewardTime: Int? = null

    @PropertyTag(key = "tp_code_status")
    private var codeStatus: Int? = null

    @PropertyTag(key = "tp_cdp_sessionId")
    @PropertyKey
    private var cdpSessionId: Long = 0L


    companion object {
        fun create(): RewardAdProcessEvent = RewardAdProcessEvent()
    }

    fun contentType(contentType: ContentType): RewardAdProcessEvent {
        this.contentType = contentType
        return this
    }

    fun adUnitId(ad_id: String): RewardAdProcessEvent {
        this.adsUnit = ad_id
        return this
    }

    fun adsType(adsType: AdsType): RewardAdProcessEvent {
        this.adType = adsType
        return this
    }

    /**
     * status and approveReward take a non-null StatusType, so once set they cannot be cleared back
     * to null; requestAd, loadReward and showReward accept null and can clear their fields.
     */
    fun status(status: StatusType): RewardAdProcessEvent {
        this.status = status
        return this
    }

    fun requestAd(requestAd: StatusType?): RewardAdProcessEvent {
        this.requestAds = requestAd
        return this
    }

    fun approveReward(isApprove: StatusType): RewardAdProcessEvent {
        this.approve = isApprove
        return this
    }


    fun loadReward(isLoad: StatusType?): RewardAdProcessEvent {
        this.isLoad = isLoad
        return this
    }

    fun showReward(isShow: StatusType?): RewardAdProcessEvent {
        this.showStatus = isShow
        return this
    }

    fun eventOrder(eventOder: Int) = apply {
        this.eventOder = eventOder
    }

    fun ageUser(ageUser: AgeUser) = apply {
        // As in the builders, AGE_NONE leaves the previous age, or null, in place.
        if (ageUser != AgeUser.AGE_NONE)
        this.age = ageUser
    }

    fun inPopup(popup: PopUpReward) = apply {
        this.inPopup = popup
    }

    fun abTest(abTest: Int?) = apply {
        this.abTest = abTest
    }

    fun adPosition(position: String?) = apply {
        this.adPosition = position
    }

    fun unlockCol(isUnlock: StatusType?) = apply {
        this.unlockData = isUnlock
    }

    fun userSegment(userSegment: String?) = apply {
        this.userSegment = userSegment
    }

    fun rewardTime(rewardTime: Int?) = apply {
        this.rewardTime = rewardTime
    }

    fun codeStatus(code: Int?) = apply {
        this.codeStatus = code
    }

    fun cdpSessionId(cdpSessionId: Long) = apply {
        this.cdpSessionId = cdpSessionId
    }

    /**
     * Checks only the given TrackingReward, not this event's fields: true when reward is non-null
     * and its adUnit is neither null nor empty, so a null reward or an empty adUnit gives false.
     */
    fun validateRewardTracking(reward: TrackingReward?): Boolean {
        return (reward != null && !reward.adUnit.isNullOrEmpty())
    }
}
