/*
 * Records one invite-reward VIP process event as tagged fields on a single mutable object, which
 * create() returns and the chained setters fill. Each setter changes this instance and returns it,
 * so calls can be chained in any order. Fields left unset keep their starting values: null for
 * most, and 0 for the event order and the session id.
 */
package com.tp.tracking.event

import annotations.PropertyKey
import annotations.PropertyTag

class InviteRewardVipProcessEvent private constructor() : ProcessEvent() {

    /**
     * One of three fields marked as a key, together with inPopup and cdpSessionId.
     */
    @PropertyKey
    @PropertyTag(key = "tp_event_order")
    private var eventOder = 0

    @PropertyTag(key = "tp_watch_rw")
    private var watchReward: Int? = null

    @PropertyTag(key = "tp_continue_rw")
    private var continueReward: StatusType? = null

    @PropertyTag(key = "tp_range_age")
    private var age: AgeUser? = null

    @PropertyTag(key = "tp_iap_segment")
    private var userSegment: String? = null

    @PropertyKey
    @PropertyTag(key = "tp_inpopup")
    private var inPopup: PopUpReward? = null

    @PropertyKey
    @PropertyTag(key = "tp_cdp_sessionId")
    private var cdpSessionId: Long = 0

    @PropertyTag(key = "tp_goto_premium")
    private var gotoPremium: StatusType? = null

    @PropertyTag(key = "tp_explain_vip")
    private var explainVip: StatusType? = null

    @PropertyTag(key = "tp_purchase_vip")
    private var purchaseVip: StatusType? = null

    @PropertyTag(key = "tp_request_ads")
    private var requestAds: StatusType? = null

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance, and each call
         * starts from fresh defaults.
         */
        fun create() = InviteRewardVipProcessEvent()
    }

    /**
     * AGE_NONE is skipped, so age keeps its earlier value, which is null if it was never set; any
     * other age replaces it.
     */
    fun ageUser(ageUser: AgeUser) = apply {
        if (ageUser != AgeUser.AGE_NONE) this.age = ageUser
    }

    fun cdpSessionId(cdpSessionId: Long) =
        apply { this.cdpSessionId = cdpSessionId }

    fun userSegment(userSegment: String?) =
        apply { this.userSegment = userSegment }

    fun watchReward(watchReward: Int?) = apply { this.watchReward = watchReward }

    fun continueReward(continueReward: StatusType?) =
        apply { this.continueReward = continueReward }

    fun inPopup(popup: PopUpReward) = apply { this.inPopup = popup }

    fun gotoPremium(gotoPremium: StatusType?) = apply { this.gotoPremium = gotoPremium }

    fun explainVip(explainVip: StatusType?) = apply { this.explainVip = explainVip }

    fun purchaseVip(purchaseVip: StatusType?) = apply { this.purchaseVip = purchaseVip }

    fun requestAd(requestAd: StatusType?) = apply { this.requestAds = requestAd }
    fun eventOrder(eventOder: Int) =
        apply { this.eventOder = eventOder }
}
