/*
 * Lists the places a purchase or premium flow can start from. Each constant carries the exact
 * lowercase or camelCase string that is reported as its value. The strings are kept character for
 * character, so a constant's name and its string can differ in spelling and casing, as with
 * FAVORITE, whose value is "favorites". getValue in the companion returns that string for a given
 * constant.
 */
package com.tp.tracking.event

enum class  FromIAP(val value: String) {
    DIALOG_REWARD("dialogRw"),
    DIALOG_REQUEST_REWARD("dialogRwRequest"),
    DIALOG_REWARD_EXPLAIN("dialogRwExp"),
    LEFT_MENU("leftmenu"),
    REQUEST("request"),
    REQUEST_EXP("requestExp"),
    SETTING("setting"),
    TOP_BAR("topbar"),
    NTF_IN_APP("ntfInApp"),
    NTF_OUT_APP("ntfOutApp"),
    PREMIUM("premium"),
    EXPIRE_VIP("expirevip"),
    DETAIL_BANNER("detailBanner"),
    DOWNLOAD("download"),
    FAVORITE("favorites"),
    BACKDETAIL("backdetail"),
    BANNER_PREMIUM("bannerpremium"),
    HOME("home"),
    TRY_FREE("tryfree"),
    DIALOG_REWARD_VIP("dialogRwVip"),
    DETAIL_BANNER_FREE_TRIAL("detailbanner_freetrial"),
    BACK_DETAIL_FREE_TRIAL("backdetail_freetrial"),
    BANNER_FROFILE("banner_profile"),
    BANNER_PROFILE_FREE_TRIAL("banner_profile_freetrial"),
    BANNER_PREMIUM_FREE_TRIAL("banner_premium_freetrial"),
    GIFT("gift"),
    RING_VIP("ring_vip"),
    NO_ADS_DETAIL_BANNER("noads_detailbanner"),
    NO_ADS_BACK_DETAIL("noads_backdetail "),
    FREE_PLAN_DETAIL_BANNER("freeplan_detailbanner"),
    FREE_PLAN_BACK_DETAIL("freeplan_backdetail"),
    HOME_NO_FREE_TRIAL("home_nofreetrial"),
    HOME_FREE_TRIAL("home_freetrial"),
    HOME_FREE_TRIAL_WORK("home_freetrialworks"),
    HOME_TRY_FREE_TRIAL("home_tryfreetrial"),
    GIFT_SALE_OFF("giftsaleoff"),
    ME_BANNER("me_banner"),
    CONTENT_VIP("content_vip");
    companion object {
        /**
         * This is equivalent to reading fromUI.value directly; the parameter name is fromUI even
         * though the type is FromIAP.
         */
        fun getValue(fromUI: FromIAP): String = fromUI.value
    }
}
