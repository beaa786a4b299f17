/*
 * Defines the string names of the ev2 analytics events as compile-time constants and exposes them,
 * in one fixed order, through the eventNames list that the EventNames base type requires. Callers
 * can log an event by referring to a constant directly, or walk eventNames to get the full set;
 * each of the 71 constants appears exactly once in that list. Every value starts with ev2_g, then
 * a group number from 1 to 10, then an event-specific suffix.
 */
package analytics.events

/**
 * The property initializer runs per object, so each instance builds its own list, while the
 * constants live in the companion and need no instance.
 */
class Ev2EventNames : EventNames() {
    /**
     * This order is the one callers see and does not follow the companion's declaration order;
     * nothing derives the list from the companion, so a new constant must be added here too. Typed
     * as List, giving callers read-only access to the ArrayList.
     */
    override val eventNames: List<String> = arrayListOf(
        ads_load,
        ads_show,
        ads_click,
        iPermission_notification,
        iScreen_attract_Rm_ads_play_ring_now,
        iClick_search,
        iClick_search_unExpect,
        iClick_screen_ringtone,
        iClick_play,
        iDownload,
        iClick_setting,
        iClick_wallpaper_screen_detail,
        iClick_wallpaper_play,
        iClick_screen_request_artist,
        iAdblock_spam,
        iuse_screen_iap,
        iCreate_alarm_choose_ringtone,
        iuse_screen_mood_alarm_on,
        iuse_screen_mood_ringtone_list_request,
        iClick_screen_ringtone_request,
        iClick_screen_ringtone_list_request,
        iuse_screen_cancel_iap,
        iuse_screen_mood,
        iuse_screen_mood_ringtone_list_request_action,
        iuse_screen_mood_create_alarm_card,
        iLoad_config,
        iOpen_Home,
        iScreen_pause_visit,
        iLoad_api,
        iLoad_api_fail_token,
        iLoad_country,
        iClick_notification,
        iNotification_conversion,
        iOpen_App,
        iClick_gotoscreen,
        iUser_properties_age,
        iCreate_one_alarm,
        iClick_onboarding_action,
        iOnboarding_card,
        iScreen_duration,
        iClick_deleteAccount,
        iScreen_inter_ads_play_ring_now,
        iAdblock_pass,
        iCreate_one_account,
        iUsing_app_1,
        iUsing_app_2,
        iUsing_app_3,
        iUsing_app_4,
        iUsing_app_5,
        iUsing_app_6,
        iReOpen_app_1,
        iReOpen_app_2,
        iReOpen_app_3,
        iReOpen_app_4,
        iReOpen_app_5,
        iActive_user,
        iActive_user_down,
        iAD_Revenue,
        iClick_twitter,
        iClick_proMonthly,
        iClick_proWeek,
        iClick_proYear,
        iAD_Impression,
        iAD_Revenue_first,
        iAD_LoadSplash,
        iReComplete_install,
        iClick_screen_artist,
        iCreate_ringtone_mood_type,
        iOnboarding_FeedAi_browse,
        iOnboarding_FeedAi_scroll,
        iFavorite_action
    )

    /**
     * As const val, these strings are inlined into each call site at compile time, so a changed
     * value only takes effect in code recompiled against it.
     */
    companion object {
        // Group 1 holds the three ad lifecycle events, named after their values minus the ev2_g1_
        // prefix.
        const val ads_load = "ev2_g1_ads_load"
        const val ads_show = "ev2_g1_ads_show"
        const val ads_click = "ev2_g1_ads_click"

        // Constant names and recorded values often differ, as here where iClick_screen_ringtone
        // records ev2_g2_auto_play_all, so match analytics data against the string, not the Kotlin
        // name.
        const val iClick_screen_ringtone = "ev2_g2_auto_play_all"
        const val iClick_play= "ev2_g2_play"
        const val iDownload= "ev2_g2_down"
        const val iClick_setting= "ev2_g2_setting"
        const val iClick_wallpaper_screen_detail= "ev2_g2_wallpaper_detail"
        const val iClick_wallpaper_play= "ev2_g2_wallpaper_play"
        const val iClick_screen_request_artist= "ev2_g2_request_ring"
        // The block a constant sits in does not set its group; this one records under g8 although
        // it is declared among g2 values.
        const val iAdblock_spam= "ev2_g8_require_limit"
        const val iFavorite_action= "ev2_g2_favorite"

        // Mostly group 4 values, but the search and artist constants below record under g3.
        const val iuse_screen_mood = "ev2_g4_button_click"
        const val iuse_screen_iap = "ev2_g4_iap"
        const val iuse_screen_cancel_iap= "ev2_g4_cancel_iap"
        const val iClick_screen_ringtone_request= "ev2_g4_request_ringtone"
        const val iClick_screen_ringtone_list_request= "ev2_g4_view_request_list"
        const val iuse_screen_mood_ringtone_list_request= "ev2_g4_view_all_matches"
        const val iCreate_alarm_choose_ringtone= "ev2_g4_create_alarm"
        const val iuse_screen_mood_ringtone_list_request_action= "ev2_g4_create_alarm_mood"
        const val iuse_screen_mood_alarm_on= "ev2_g4_trigger_alarm"
        const val iuse_screen_mood_create_alarm_card= "ev2_g4_alarm_toggle"
        const val iClick_search = "ev2_g3_search"
        const val iClick_search_unExpect = "ev2_g3_search_unexpect"
        const val iClick_screen_artist = "ev2_g3_click_artist"
        const val iCreate_ringtone_mood_type = "ev2_g4_ai_generate"
        const val iOnboarding_FeedAi_browse = "ev2_g4_ai_feed_browse"
        const val iOnboarding_FeedAi_scroll = "ev2_g4_ai_feed_video"

        // Values here fall into groups 5, 7, 8 and 9; iClick_twitter, for example, records
        // ev2_g9_iap, which is distinct from the ev2_g4_iap of iuse_screen_iap.
        const val iClick_gotoscreen = "ev2_g8_gotoscreen"
        const val iClick_twitter = "ev2_g9_iap"
        const val iClick_proMonthly = "ev2_g9_iap_month"
        const val iClick_proWeek = "ev2_g9_iap_week"
        const val iClick_proYear = "ev2_g9_iap_year"
        const val iActive_user = "ev2_g9_play_count"
        const val iActive_user_down = "ev2_g9_down_count"
        const val iCreate_one_account = "ev2_g8_email_login"
        const val iCreate_one_alarm = "ev2_g8_suggest_ringtone"
        const val iNotification_conversion = "ev2_g7_notify_request_permission"
        const val iClick_onboarding_action = "ev2_g8_onboarding_action"
        const val iOpen_Home = "ev2_g5_homepage"

        // A numbered series whose suffix digit matches the constant's digit, 1 to 5; the usetime
        // series below follows the same pattern with six steps.
        const val iReOpen_app_1 = "ev2_g9_reopen_1"
        const val iReOpen_app_2 = "ev2_g9_reopen_2"
        const val iReOpen_app_3 = "ev2_g9_reopen_3"
        const val iReOpen_app_4 = "ev2_g9_reopen_4"
        const val iReOpen_app_5 = "ev2_g9_reopen_5"

        const val iUsing_app_1 = "ev2_g9_usetime_1"
        const val iUsing_app_2 = "ev2_g9_usetime_2"
        const val iUsing_app_3 = "ev2_g9_usetime_3"
        const val iUsing_app_4 = "ev2_g9_usetime_4"
        const val iUsing_app_5 = "ev2_g9_usetime_5"
        const val iUsing_app_6 = "ev2_g9_usetime_6"

        // The remaining values span group 2 and groups 5 through 10 in no group order;
        // iPermission_notification, for one, records ev2_g2_click_reward.
        const val iAD_Impression = "ev2_g10_ad_impression_info"
        const val iAD_LoadSplash = "ev2_g10_ad_load_splash"
        const val iUser_properties_age = "ev2_g8_choose_artists"
        const val iClick_deleteAccount = "ev2_g8_delete_account"
        const val iLoad_api = "ev2_g6_loadapi"
        const val iLoad_api_fail_token = "ev2_g6_failtokenapi"
        const val iLoad_config = "ev2_g5_loadconfig"
        const val iLoad_country = "ev2_g6_loadcountry"
        const val iAdblock_pass = "ev2_g8_ads_block"
        const val iAD_Revenue= "ev2_g9_daily_ads_rev"
        const val iAD_Revenue_first = "ev2_g10_first_ecpm"
        const val iScreen_inter_ads_play_ring_now = "ev2_g8_more_app"
        const val iPermission_notification = "ev2_g2_click_reward"
        const val iReComplete_install = "ev2_g10_installv2"
        const val iScreen_attract_Rm_ads_play_ring_now = "ev2_g8_invite_rw_vip"
        const val iScreen_pause_visit = "ev2_g5_permission_cmp"
        const val iClick_notification = "ev2_g7_notify"
        const val iOpen_App = "ev2_g8_openapp"
        const val iOnboarding_card= "ev2_g8_onboarding_card"
        const val iScreen_duration= "ev2_g8_screen_duration"
    }

}
