/*
 * Lists the screens and sources an event can be attributed to, each paired with the string held in
 * value; getValue() returns that string for a given constant.
 */
package com.tp.tracking.event

/**
 * For several entries the constant's name and its value differ. For example, ASK_AGE.value is
 * "age" and PICK_FOR_YOU.value is "picks_for_you", so a constant's name and its value cannot be
 * used in place of each other.
 */
enum class UIType(val value: String) {

    NONE("none"),
    HOME("home"),
    TRENDS("trends"),
    PREMIUM("premium"),
    NEWRINGTONE("newringtone"),
    TOPDOWN("topdown"),
    NOTIFICATION("notification"),
    SEARCH("search"),
    REQUESTLIST("requestlist"),
    DOWNLOADED("downloaded"),
    FAVORITE("favorites"),
    FAQ("faq"),
    POLICY("policy"),
    REQUEST_NEW_RING("requestnewring"),
    SETTING_SUCCESS("settingsuccess"),
    SETTING("setting"),
    SPLASH("splash"),
    CATEGORY("category"),
    COLLECTION("collection"),
    HASHTAG("hashtag"),
    BACKGROUND("background"),
    LIST("list"),
    DETAIL("detail"),
    PERSONAL("personal"),

    WELCOME("welcome"),
    ASK_AGE("age"),
    HOME_CATEGORY("home_category"),
    PROFILE("profile"),

    LANGUAGE1("language1"),
    LANGUAGE2("language2"),
    AGE1("age1"),
    AGE2("age2"),

    LIST_IN_HASHTAG("list_in_hashtag"),

    LIBRARY("library"),

    PICK_FOR_YOU("picks_for_you"),
    HOME_COLLECTION("home_collection"),

    HOME_NEW_RING("home_new_ring "),
    HOME_TOP_DOWN("home_top_down "),
    HOME_NOTIFICATION("home_notification"),
    HOME_TRENDING("home_trending"),

    SEARCH_RESULT("search_result"),
    SEARCH_TOP_RING("search_top_ring"),
    SEARCH_TOP_SOUND("search_top_sound"),
    SEARCH_NEW_RING("search_new_ring"),
    SEARCH_CATEGORY("search_category"),

    BOTTOM_SHEET("bottom_sheet "),

    SET_ALARM("set_alarm"),
    SET_CONTACT("set_contact"),
    SET_NOTIFY("set_notify"),
    SET_CALL("set_call"),

    CAMPAIGN_SOUND("campaign_sound"),
    INTRO("intro"),
    INTRO2("intro2"),

    CAMPAIGN_HOME("campaign_home"),


    HOME_ALARM("home_alarm"),
    ALARM_DIALOG_LIST("alarm_dialog_list"),
    ALARM("alarm"),
    REQUEST_LIST("request_list"),
    /**
     * The trailing comma before the semicolon is legal Kotlin. The semicolon is required because
     * members follow the constant list.
     */
    UNLOCK_RINGTONE("unlock_ringtone"),;


    companion object {
        /**
         * This gives the same result as reading fromUI.value directly. No lookup from a string
         * back to a constant is defined here.
         */
        fun getValue(fromUI: UIType): String {
            return fromUI.value
        }
    }
}
