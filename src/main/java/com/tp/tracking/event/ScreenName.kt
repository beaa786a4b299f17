/*
 * Maps each screen of the app to a fixed lowercase string held in value, so screens can be
 * referred to by a stable text name.
 */
package com.tp.tracking.event

enum class ScreenName(val value: String) {
    HOME("home"),
    SEARCH("search"),
    TOPDOWN("topdown"),
    NEW("new"),
    TRENDING("trending"),
    CATEGORY("category"),
    COLLECTION("collection"),
    FAVORITES("favorites"),
    DOWNLOADED("downloaded"),
    POLICY("policy"),
    FAQ("faq"),
    REQUEST_LIST("requestlist"),
    NOTIFICATION("notification"),
    DETAIL("detail"),
    SETTING_SUCCESS("settingsuccess"),
    PERSONAL("personal"),
    REQUEST_NEW_RING("requestnewring"),
    PREMIUM("premium"),
    SEARCH_RESULT("searchresult"),
    INTRO1("intro1"),
    INTRO2("intro2"),
    AGE("age"),
    AGE1("age1"),
    AGE2("age2"),
    SPLASH("splash"),
    WELCOME_BACK("welcomeback"),
    SETTING("setting"),
    INFOR_ACCOUNT("infoaccount"),
    INTRO3("intro3"),
    LANGUAGE1("language1"),
    LANGUAGE2("language2"),
    /**
     * From LIST_IN_HASHTAG on, values use snake_case, while earlier multiword values run the words
     * together, e.g. REQUEST_LIST holds "requestlist".
     */
    LIST_IN_HASHTAG("list_in_hashtag"),
    LIBRARY("library"),
    PICK_FOR_YOU("picks_for_you"),
    HOME_COLLECTION("home_collection"),
    HOME_NEW_RING("home_new_ring"),
    HOME_TOP_DOWN("home_top_down"),
    HOME_NOTIFICATION("home_notification"),
    HOME_TRENDING("home_trending"),
    SEARCH_TOP_RING("search_top_ring"),
    SEARCH_TOP_SOUND("search_top_sound"),
    /**
     * A value need not mirror its constant name: SEARCH_NEW_RING holds "search_new" and
     * PICK_FOR_YOU holds "picks_for_you".
     */
    SEARCH_NEW_RING("search_new"),
    SEARCH_CATEGORY("search_category"),
    BOTTOM_SHEET("bottom_sheet "),
    CHOOSE_ARTIST1("choose_artist1"),
    CHOOSE_ARTIST_SUCCESS("choose_artist_success"),
    SET_ALARM("set_alarm"),
    SET_CONTACT("set_contact"),
    SET_NOTIFY("set_notify"),
    SET_CALL("set_call"),
    CAMPAIGN_SOUND("campaign_sound"),
    ALL_COLLECTION("all_collections"),
    ALARM_HOME_BANNER("alarm_home_banner"),
    ALARM_SEARCH_BANNER("alarm_search_banner"),
    ALARM_TAB("alarm_tab"),
    RINGTONE_READY("ringtone_ready");

    companion object {
        /**
         * Gives the same result as reading value directly, e.g. getValue(DETAIL) returns "detail".
         */
        fun getValue(screenName: ScreenName): String = screenName.value
    }
}
