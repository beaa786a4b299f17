/*
 * Keeps the app's persisted settings and counters as delegated properties backed by a
 * PreferenceStore named "r1_ringtone_pref", so reading or assigning a property goes through the
 * store's typed delegates. Most members are plain values with defaults. A few suspend helpers run
 * on Dispatchers.IO and rewrite comma-joined lists in place: content ids capped at five, and
 * downloaded or favorite hashtags capped at MAX_HASHTAGS. getIapServer derives the in-app-purchase
 * base address from the stored server and also saves it into BillingPreferences. The counter
 * helpers read the current stored value and write it back incremented, so each result depends on
 * the last value saved.
 */
package app.prefs

import android.content.Context
import app.billing.prefs.BillingPreferences
import com.lorbevel.best_ringtone.free2017.data.model.HashtagModel
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import storage.PreferenceStore

/**
 * The Context goes straight to PreferenceStore along with the store name, and every delegate below
 * reads and writes that one store under the literal key given.
 */
class RingtonePreferences(
    private var context: Context
) : PreferenceStore(context, "r1_ringtone_pref") {
    var endpointMnt: String by stringPref("endpoint_mnt", "")
    var country: String by stringPref("country", "OT")
    var city: String by stringPref("city", "OT")
    var langCountry: String by stringPref("lang_country", "en_US")
    var region: String by stringPref("region", "OT")
    var ageUser: String by stringPref("ageUser", "")
    var server: String by stringPref("server", "")
    var fcmToken: String by stringPref("fcm_token", "")
    var initProfileDone by booleanPref("init_profile_done", false)
    var isActiveServer by booleanPref("is_active_server", false)
    /**
     * Reads -1 until a value is stored, which keeps an unset age apart from a stored 0.
     */
    var ageUserPersonal by intPref("age_user_personal", -1)
    var listHomeDefaultCache by stringPref("list_default_online_cache", "")
    var getHomeDoneFirst by booleanPref("get_home_done_first", false)
    var canShowDialogTopic by booleanPref("canShowDialogTopic", true)
    var listHashtagSinger by stringPref("list_has_singer", "")
    var updateAppPackageName by stringPref("updateAppPackageName", "")
    var packageNameSwitchApp by stringPref("packageNameSwitchApp", "")
    /** The S3 homepage is the fallback when the ring-site homepage fails. */
    var isEnableHomepageS3 by booleanPref("isEnableHomepageS3", true)
    var defaultRingtoneUri by stringPref("defaultRingtoneUri", "")
    var defaultNotificationUri by stringPref("defaultNotificationUri", "")
    var defaultAlarmUri by stringPref("defaultAlarmUri", "")
    var listIdRingtoneReward by stringSetPref("list_id_ringtone")
    var timeStartTrialVip by longPref("timeStartTrialVip", 0L)
    var blockAds by booleanPref("blockAds", false)
    var lastDayOpenAppShowWelcome by intPref("lastDayOpenAppShowWelcome", -1)
    var welcomeShownTime by longPref("welcomeShownTime", 0L)
    var firstOpenTime by longPref("firstOpenTime", 0L)
    var lastTimeOutApp by longPref("lastTimeOutApp", 0L)
    var lastOpenTime by longPref("lastOpenTime", 0L)
    var countOpenApp by intPref("countOpenApp", 0)

    var profileUserNew by stringPref("profileUserNew", "")
    var userName by stringPref("userName", "")
    var userNameGenAi by stringPref("userNameGenAi", "")
    var aiGeneratedCount by intPref("ai_generated_count", 0)
    var userEmail by stringPref("userEmail", "")
    var userEmailRequest by stringPref("userEmailRequest", "")
    var userSegment by intPref("userSegment", -1)
    var lastPushTime10m by longPref("lastPushTime10m", 0L)
    var lastPushTime30m by longPref("lastPushTime30m", 0L)
    var lastTimePushNotifyCheck by longPref("lastTimePushNotifyCheck", 0L)

    var onNotify: Boolean by booleanPref("onNotify",true)

    var countShowPrePermission: Int by intPref("countShowPrePermission",0)
    var didShowDialogExplainNotify: Boolean by booleanPref("didShowDialogExplainNotify",false)
    var didShowDialogExplainFullScreen: Boolean by booleanPref("didShowDialogExplainFullScreen",false)

    var didSetRingtones: Boolean by booleanPref("didSetRingtones",false)
    var didSetContact: Boolean by booleanPref("didSetContact",false)
    var rateAppKey: Boolean by booleanPref("rateAppKey",false)
    var showToastFirstOpen: Boolean by booleanPref("showToastFirstOpen",false)
    var hasResultSearch: Boolean by booleanPref("hasResultSearch",false)

    var supportTrackingLoadConfig by booleanPref("supportTrackingLoadConfig",true)
    var supportTrackingLoadCountry by booleanPref("supportTrackingLoadCountry",true)
    var supportTrackingLoadApi by booleanPref("supportTrackingLoadApi",true)

    //play time
    var countDownDay by intPref("countDownDay",0)
    var playCountInDay by intPref("playCountInDay", 0)
    var maxPlayInDay by intPref("maxPlayInDay", 300)

    //adjust
    var adjustCampaign by stringPref("adjust_campaign", "")
    var adjustAdgroup by stringPref("adjust_adgroup", "")
    var adjustAdId by stringPref("adjustAdId", "none")
    var adjustNetwork by stringPref("adjustNetwork", "none")

    //vip
    var didShowDialogSaleOff by booleanPref("didShowDialogSaleOff", false)
    var isUserBoughtVip by booleanPref("isUserBoughtVip", false)
    var canShowIconDot by booleanPref("canShowIconDot", true)
    var isUserByTrial by booleanPref("isUserByTrial", false)
    var userTrialRequestMonth by booleanPref("userTrialRequestMonth", false)
    var timeBuyRequestTrialMonth by longPref("timeBuyRequestTrialMonth", -1L)

    var openCountHomeIap by intPref("openCountHomeIap", 0)
    var openCountCampaignHomeIap by intPref("openCountCampaignHomeIap", 0)
    var lastTimeShowDialogSaleOff by longPref("lastTimeShowDialogSaleOff", 0L)


    // thông tin cá nhân
    var totalCountPlay by intPref("totalCountPlay",0)
    var totalCountDown by intPref("totalCountDown",0)
    var totalCountFavorite by intPref("totalCountFavorite",0)
    var totalCountSet by intPref("totalCountSet",0)

    /**
     * These text delegates are read with a fallback to an empty string by the update methods
     * below. hashtagsDownloaded, contentIdsDownloaded and hashtagsFavorites hold comma-joined
     * lists, oldest first.
     */
    var hashtagsDownloaded by textPref("hashtagsDownloaded")
    var contentIdsDownloaded by textPref("contentIdsDownloaded")
    var hashtagsFavorites by textPref("hashtagsFavorites")
    var lastSettingId by textPref("lastSettingId")
    var lastFavoriteId by textPref("lastFavoriteId")
    var countSessionOpenApp by intPref("countSessionOpenApp",0)

    var createAlarmId by intPref("createAlarmId", 0)

    var hasCreateAlarmDone by booleanPref("hasCreateAlarmDone",false)
    var hasScheduledAlarm by booleanPref("hasScheduledAlarm",false)
    var didAddDefault by booleanPref("didAddDefault",false)
    var showCheckboxNotifyEmail by booleanPref("showCheckboxNotifyEmail", true)
    var requestedRingtones by intPref("requestedRingtones", 0)
    var localPathAlarmWorldCup by stringPref("localPathAlarmWorldCup", "")
    var localPathApplyAlarmNormal by stringPref("localPathApplyAlarmNormal", "")
    var ringtoneRequestReadyTryIt by stringPref("ringtoneRequestReadyTryIt", "")
    var didShowWelcomeAlarm by booleanPref("didShowWelcomeAlarm", false)
    var didCreateAlarmSuccess by booleanPref("didCreateAlarmSuccess", false)
    var didShowSetAlarmSuccess by booleanPref("didShowSetAlarmSuccess", false)
    var favoriteRingtonesJson by stringPref("favoriteRingtonesJson", "")

    // ----- Onboarding -----
    var selectedOnboardingCategories by stringSetPref("selectedOnboardingCategories")
    var selectedOnboardingCategoriesParam by stringPref("selected_onboarding_categories_param", "")
    var selectedOnboardingMoodsParam by stringPref("selected_onboarding_moods_param", "")
    var isFinishOnBoarding by booleanPref("isFinishOnBoarding",false)
    var isSuccessSelectAge by booleanPref("isSuccessSelectAge", false)
    // ----- AI discovery ----- 
    var didShowAiProcessSwipeGuide by booleanPref("didShowAiProcessSwipeGuide", false)
    var didShowAiTemplateSwipeGuide by booleanPref("didShowAiTemplateSwipeGuide", false)

    companion object {
        // Shared cap for both hashtag lists; content ids use their own limit inside
        // updateContentIdsDownloaded.
        private const val MAX_HASHTAGS = 5
    }

    suspend fun getIapServer(
        billingPreferences: BillingPreferences
    ): String = withContext(Dispatchers.IO) {
        // An empty stored server skips parsing and returns the default endpoint without touching
        // BillingPreferences.
        if (server.isEmpty()) {
            return@withContext "https://api.example/iap-subcription/rest/"
        }

        // Tách host từ fullUrl
        try {
            val url = URL(server)
            // Only the scheme, the host and an explicit port survive, and any path in server is
            // discarded. java.net.URL reports -1 when the address has no port, so the ":port" part
            // is dropped. A server on port 8443 keeps ":8443", while one without a port keeps only
            // scheme and host.
            val prodHost = "${url.protocol}://${url.host}${":${url.port}".takeIf { url.port != -1 } ?: ""}"
            val iapServer = "$prodHost/iap-subcription/rest/"
            // The result is saved in BillingPreferences only on this successful path; the empty
            // and failure paths return the default without saving it.
            billingPreferences.setIAPServer(iapServer)
            AppLogger.logInfo("IAP >>>> getIAPServerUrl $iapServer")
            return@withContext iapServer
        } catch (e: Exception) {
            // A malformed server string, such as one without a scheme, makes the URL constructor
            // throw, and control falls through to the same default as the empty case.
            AppLogger.logDebug("IAP-Error: Fallback to default: ${e.localizedMessage}")
        }

        return@withContext "https://api.example/iap-subcription/rest/"
    }

    // Appends the new hashtags after the stored ones, moving repeated ones to the end, and keeps the last MAX_HASHTAGS.
    private fun mergeHashtags(
        currentData: String,
        newData: List<HashtagModel>
    ) : String {
        // The LinkedHashSet keeps insertion order and drops duplicates. The argument is only an
        // initial capacity, not a limit, so trimming happens after merging.
        val tags = LinkedHashSet<String>(MAX_HASHTAGS)
        // Stored entries are split, trimmed and stripped of empty pieces, so stray spaces or
        // trailing commas never become tags.
        for (tag in currentData
            .splitToSequence(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }) {
            tags.add(tag)
        }
        for (model in newData) {
            val tag = model.hashtag.trim()
            if (tag.isNotEmpty()) {
                // Removing before adding moves an existing tag to the end, since re-adding to a
                // LinkedHashSet would keep its old position.
                tags.remove(tag)
                tags.add(tag)
            }
        }
        val merged = tags.toList()
        // Trimming keeps the newest tags. Example: stored "a,b,c" with new b, d, e, f gives a, c,
        // b, d, e, f, which is six entries, so the result is "c,b,d,e,f".
        val limited = if (merged.size > MAX_HASHTAGS) {
            merged.takeLast(MAX_HASHTAGS)
        } else merged
        return limited.joinToString(",")
    }

    suspend fun updateContentIdsDownloaded(contentId: String) {
        withContext(Dispatchers.IO) {
            // The given id is filtered out first, so a repeat is moved to the end instead of being
            // stored twice.
            val current = (contentIdsDownloaded ?: "")
                .split(",")
                .asSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() && it != contentId  }
                .toMutableList()
            val maxSize = 4
            // Trimming to four before appending caps the list at five, dropping the oldest entries
            // from the front. Example: "1,2,3,4,5" plus "6" trims "1" and stores "2,3,4,5,6".
            // Adding "3" instead gives "1,2,4,5,3" with nothing trimmed.
            val removeCount = (current.size - maxSize).coerceAtLeast(0)
            if (removeCount > 0) {
                current.subList(0, removeCount).clear()
            }
            current.add(contentId)
            contentIdsDownloaded = current.joinToString(",")
            AppLogger.logInfo("RT-3096 updateContentIdsDownloaded: $contentIdsDownloaded")
        }
    }

    suspend fun updateHashtagDownloaded(hashtags: List<HashtagModel>) {
        withContext(Dispatchers.IO) {
            // Both hashtag updates go through mergeHashtags, so each list keeps at most
            // MAX_HASHTAGS tags, newest last.
            hashtagsDownloaded = mergeHashtags(hashtagsDownloaded ?: "", hashtags)
            AppLogger.logInfo("RT-3096 hashtagsDownloaded: $hashtagsDownloaded")
        }
    }

    suspend fun updateHashtagFavorite(hashtags: List<HashtagModel>) {
        withContext(Dispatchers.IO) {
            hashtagsFavorites = mergeHashtags(hashtagsFavorites ?: "", hashtags)
            AppLogger.logInfo("RT-3096 hashtagsFavorites: $hashtagsFavorites")
        }
    }

    suspend fun updateRequestRingCount() {
        withContext(Dispatchers.IO) {
            // Reads and writes the stored count on the IO dispatcher; the new value is persisted,
            // not returned.
            requestedRingtones = requestedRingtones + 1
        }
    }

    fun incrementCreateAlarmId(): Int {
        // Starting from the default 0, the first call stores and returns 1, so ids begin at 1 and
        // continue from the last stored value. Unlike the helpers above, this runs on the caller's
        // thread.
        val newId = createAlarmId + 1
        createAlarmId = newId
        return newId
    }
}
