/*
 * Collects shared app-wide values: enums naming product tiers, play modes, native ad slots and ad
 * formats, integer status levels, and string result codes for permission, reward and download
 * outcomes.
 */
package com.lorbevel.best_ringtone.free2017.utils

object AppConstants {
    enum class ProductTier {
        VIP,
        SUB_MONTH,
        NOT_VIP_ITEM,
        SUB_MONTH_TRIAL
    }

    enum class PlayMode {
        NORMAL, PLAY_ALL, SHUFFLE
    }

    /**
     * Each slot's string value is the same text as its constant's name.
     */
    enum class NativeAdSlot(val value: String) {
        NATIVE_CATE_1("NATIVE_CATE_1"),
        NATIVE_CATE_2("NATIVE_CATE_2"),
        NATIVE_CATE_3("NATIVE_CATE_3"),
        NATIVE_MOOD_1("NATIVE_MOOD_1"),
        NATIVE_MOOD_2("NATIVE_MOOD_2"),
        NATIVE_MOOD_3("NATIVE_MOOD_3"),
        NATIVE_AI_ALARM("NATIVE_AI_ALARM"),
    }

    enum class AdFormat {
        NATIVE,
        BANNER,
        REWARD,
        REWARD_INTER,
        INTER,
        INTER_SPLASH,
        OPEN_ADS,
        BANNER_COLLAP,
        AB_REWARD_INTER
    }

    /**
     * Status levels count upward from 0 for none to 3 for third.
     */
    val statusNone = 0
    val statusFirst = 1
    val statusSecond = 2
    val statusThird = 3

    /**
     * Result codes are lowercase snake_case strings.
     */
    val success = "success"
    val permissionDeny = "permission_deny"
    val rewardSkip = "reward_skip"
    val rewardDecline = "reward_decline"

    val rewardNoEarn = "reward_no_earn"
    val rewardShowFail = "reward_show_fail"
    val downFail = "down_fail"
    val downFailNoInternet = "down_fail_no_internet"
    val firstList = listOf("", "", "", "")
    val secondList = listOf("", "")
    val thirdList = listOf("", "")
    val fourthList = listOf("", "")

    val emptyChars = charArrayOf()
}
