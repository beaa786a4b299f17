package com.tp.inappbilling.utils

import androidx.lifecycle.MutableLiveData
import logging.DebugLogger

/**
 * Process-wide state of the billing screens: whether billing started, when the current paywall
 * opened (its screen time is measured from there) and which campaign the user came from.
 */
object BillingLogger {
    private val initSuccess = MutableLiveData(false)
    private var screenOpenedAt = 0L
    private var premiumCampaign = false
    private var holidayCampaign = false
    private var userSegment: String? = null

    fun getInitSuccess(): MutableLiveData<Boolean> = initSuccess

    fun log(message: String?) = DebugLogger.log(message)

    /** Every paywall stamps the time it opened under one of these names and reads it back. */
    fun setIapTime(time: Long) { screenOpenedAt = time }
    fun getIapTime(): Long = screenOpenedAt
    fun setTimeMillis(time: Long) { screenOpenedAt = time }
    fun getTimeMillis(): Long = screenOpenedAt
    fun setTimestamp(time: Long) { screenOpenedAt = time }
    fun getTimestamp(): Long = screenOpenedAt
    fun recordTime(time: Long) { screenOpenedAt = time }
    fun getStartTime(): Long = screenOpenedAt
    fun elapsedMillis(): Long = System.currentTimeMillis() - screenOpenedAt

    fun setPremiumCampaign(isPremium: Boolean) { premiumCampaign = isPremium }
    fun markPremiumCampaign(isPremium: Boolean) { premiumCampaign = isPremium }
    fun isPremiumCampaign(): Boolean = premiumCampaign
    fun isCampaignPremium(): Boolean = premiumCampaign
    fun isPromoActive(): Boolean = premiumCampaign
    fun isPremiumUser(): Boolean = premiumCampaign

    fun markHolidayCampaign(isHoliday: Boolean) { holidayCampaign = isHoliday }

    fun setUserSegment(segment: String?) { userSegment = segment }
}
