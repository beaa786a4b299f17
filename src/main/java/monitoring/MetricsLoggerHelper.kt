/*
 * Reports ringtone play, download, favorite, setting, search and homepage events to two sinks: the
 * AnalyticsTracker taken from the app's event tracking manager, and a MetricsLogger from
 * MonitoringSdk that receives comma-separated key=value strings. The inner builders EventSetting,
 * EventDownload and EventSearch collect fields through chained setters. Their record() turns a
 * Ringtone into a TrackingRing and logs it to the tracker; for settings and downloads it then
 * calls recordEventSetting or recordEventDownload. Those methods build a parameter string with
 * buildParams and send it on a coroutine. Session attributes such as country, city and campaign
 * are kept in fields and read at each send, so they appear only on events sent after their setters
 * run. Each builder's record() clears its cached instance, so the next getter call hands out a
 * fresh builder.
 */
package monitoring

import tpmonitoring.MetricsLogger
import tpmonitoring.MonitoringSdk
import analytics.events.AnalyticsTracker
import app.ads.config.AdLogger
import app.config.StorageConfig
import app.url.ServerUrls
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.UserProfileModel
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultLong
import com.lorbevel.best_ringtone.free2017.utils.extensions.orDefaultText
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.DownloadStateType
import com.tp.tracking.event.HomepageDisplay
import com.tp.tracking.event.RetryHomepageType
import com.tp.tracking.event.SearchFrom
import com.tp.tracking.event.SearchType
import com.tp.tracking.event.SetRingType
import com.tp.tracking.event.SettingStateType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.UIType
import com.tp.tracking.model.TrackingRing
import com.tp.tracking.model.TrackingSearch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.ceil

class MetricsLoggerHelper(
    private val context: Context,
    private val appId: String,
    private val appSessionApp: AppSessionApp
) {

    /**
     * Session attributes that buildParams reads on every send; each stays null until its setter
     * gets a non-null value, and while null it is written as a default such as OT or none.
     */
    private var country: String? = null
    private var city: String? = null
    private var startByNotify: String? = null
    private var region: String? = null
    private var iapSegment: String? = null
    private var deviceId: String? = null
    private var network: String? = null
    private var campaign: String? = null
    /**
     * Per-event switches for the monitoring sink, checked before any coroutine is launched; false
     * drops that kind of event entirely, and only setRealtimeSupport changes them.
     */
    private var supportRealtimeDown: Boolean = true
    private var supportRealtimePlay: Boolean = true
    private var supportRealtimeSet: Boolean = true
    private var supportRealtimeFavorite: Boolean = true
    /**
     * Set in init from the isSupportMnt system property, defaulting to true, once the SDK
     * initialises; set to false if initialisation throws.
     */
    private var supportMonitoring: Boolean = false


    /**
     * Created only after MonitoringSdk.init succeeds; while null, every monitor?.let block skips
     * building and sending.
     */
    private var monitor: MetricsLogger? = null
    /**
     * First argument to send() for each event kind; each send passes 1 as the second argument.
     */
    private val settingEventName = "ev2_g2_setting"
    private val favoriteEventName = "ev2_g2_favorite"
    private val downloadEventName = "ev2_g2_down"
    private val playEventName = "ev2_g2_play"
    /**
     * Sent as tp_play_percent when a play counts as complete; recordEventPlay parses it with
     * toInt, so it must stay a numeric string.
     */
    private val defaultPageSize = "10000"
    /**
     * Play percentage at or above which a play is treated as complete, in both recordEventPlay and
     * recordPlayback.
     */
    private val completionThreshold = 98.5

    /**
     * Trims and lowercases the keyword, removes the punctuation in the character class, turns
     * spaces into underscores and then replaces "__" with "_" in a single pass. For example, "
     * Love, Me " becomes "love_me", while three spaces in a row still leave two underscores.
     */
    private fun normalizeKeyword(keyword: String): String {
        return try {
            val pattern = "[-+^\\\\,\"*&^%$@!~=;:<>/?.()]"
            keyword.trim { it <= ' ' }.lowercase(Locale.getDefault()).replace(Regex(pattern), "")
                .replace(" ", "_")
                .replace("__", "_")
        } catch (e: Exception) {
            // On any exception the keyword is only trimmed, so the caller still gets a usable
            // value.
            AppLogger.logDebug("Error normalization keyword: $keyword")
            keyword.trim { it <= ' ' }
        }
    }

    init {
        // Enables the SDK before the tpmonitoring properties are written and before
        // MonitoringSdk.init runs.
        initTracking()
        // Endpoint comes from preferences, falling back to StorageConfig.secondaryHost; the
        // property is written only when the result is non-empty.
        val url = MainApp.app().preferencesNew.get().endpointMnt.orDefaultText(StorageConfig.secondaryHost)
        if (url.isNotEmpty()) System.setProperty("tpmonitoring.endpoint", url)
        System.setProperty("tpmonitoring.flush.interval", "15")
        System.setProperty("tpmonitoring.keepFile", "true")
        System.setProperty("tpmonitoring.maxKeep", "50")
        System.setProperty("tpmonitoring.publicKey", "YOUR_PUBLIC_KEY")
        System.setProperty("tpmonitoring.secretKey", "YOUR_SECRET_KEY")
        try {
            // Initialised with the context, a fixed name, the constructor's appId and the mobile
            // id; if this or createLogger throws, monitor stays null and supportMonitoring becomes
            // false.
            MonitoringSdk.init(
                context,
                "TPAdsRevenue",
                appId,
                MainApp.mobileId()
            )
            monitor = MonitoringSdk.createLogger()
            supportMonitoring = System.getProperty("isSupportMnt","true").toBoolean()
        } catch (e: Exception) {
            supportMonitoring =false
        }
    }


    /**
     * Called from recordPlayback once per counted play. It encodes the played share as hundredths
     * of a percent. With position 3000 and duration 8000, percent is 37.5, ceil(3750.0) becomes
     * "3750" and is sent as 3750. Any percent of 98.5 or more is sent as 10000, and zero time
     * played is sent as 0.
     */
    private fun recordEventPlay(ringtone: TrackingRing) {
        try {
            // The switch is checked before launching, so a disabled play event never reaches the
            // IO dispatcher.
            if (!supportRealtimePlay) return
            MainScope().launch(Dispatchers.IO) {
                // Clamps the position to the duration so a position past the end cannot push the
                // percent above 100; null values count as 0.
                val timeRunning = (if ((ringtone.duration ?: 0) < (ringtone.currentPosition
                        ?: 0)
                ) ringtone.duration ?: 0 else ringtone.currentPosition ?: 0)
                val pagesize: Int = (if (timeRunning > 0) {
                    val percent = 100.0 * timeRunning / (ringtone.duration
                        ?: 0)
                    if (percent >= completionThreshold) { // complete
                        defaultPageSize
                    } else {
                        // ceil always yields a value ending in ".0", which is stripped so that
                        // toInt can parse the string.
                        val percentTmp = ceil(percent * 100).toString()
                        percentTmp.replace(".0", "")
                    }
                } else {
                    "0"
                }).toInt()
                // Only online rings report a wait time; offline rings send 0. A null loadingTime
                // becomes the text "null", which buildParams drops.
                val timeDuration: Int? = if (ringtone.isOnline == true) {
                    ringtone.loadingTime?.toInt()
                } else {
                    0
                }
                monitor?.let {
                    val dataParams = buildParams(
                        Pair("tp_ring_id", ringtone.id),
                        Pair("tp_in_detail", "${ringtone.inDetail.value}"),
                        Pair("tp_wait_time", "$timeDuration"),
                        Pair("tp_play_percent", "$pagesize"),
                        Pair("tp_is_vip", "${ringtone.isVip.value}")
                    )
                    // The page index is added only for plays outside the detail screen.
                    if (ringtone.inDetail == StatusType.NOK) {
                        dataParams.append(",tp_pageindex=").append("${ringtone.pageindex}")
                    }
                    // Optional fields are appended after buildParams, and only when non-null, so
                    // absent values leave no key at all.
                    ringtone.contentType?.let {
                        dataParams.append(",tp_content_type=").append(it.value)
                    }
                    ringtone.fromUI?.let {
                        dataParams.append(",tp_from_ui=").append(it)
                    }
                    ringtone.storage?.let {
                        dataParams.append(",tp_storage=").append(it)
                    }
                    val data = dataParams.toString()
                    it.createEvent(data).send(playEventName, 1)
                    AdLogger.debug(TRACKING_LOGGER_TAG, "TpLogger: recordEventPlay = $data")
                }

            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(TRACKING_LOGGER_TAG,"TpLogger: Error recordEventPlay = ${e.message}")
        }
    }

    /**
     * Builds the shared prefix on every call: country, city, notification start, region, IAP
     * segment, age range, device id, network, campaign, a fixed tp_cdp=1, app key, mobile id and
     * session id. It then adds each pair whose value is non-empty and not the literal "null".
     * Because the prefix is written first, each pair goes out as ",key=value". The caller gets the
     * builder back so it can append more fields.
     */
    private fun buildParams(vararg pair: Pair<String, String?>): StringBuilder {
        val builder = StringBuilder("")
        val deviceID = Settings.Secure.getString(
            MainApp.app().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        // The mobile id is passed through orDefaultText with ANDROID_ID as its fallback, and
        // ANDROID_ID itself falls back to none.
        val mobileId =
            MainApp.mobileId().orDefaultText(deviceID.orDefaultText("none"))
        // Only a positive stored age is sent as a number; zero or negative is sent as none.
        val age = MainApp.app().preferencesNew.get().ageUserPersonal.let {
            if (it > 0) {
                "$it"
            } else {
                "none"
            }
        }
        val mobileInMonitoring =
            MainApp.app().sessionIdUser.orDefaultLong(System.currentTimeMillis()) //cong them session Id

        builder.append("tp_country=").append(country.orDefaultText("OT"))
        builder.append(",tp_city=").append(city.orDefaultText("OT"))
        builder.append(",tp_start_by_noti=").append(startByNotify.orDefaultText("none"))
        builder.append(",tp_region=").append(region.orDefaultText("none"))
        builder.append(",tp_iap_segment=").append(iapSegment.orDefaultText("none"))
        builder.append(",tp_range_age=").append(age)
        builder.append(",tp_device_id=").append(deviceId.orDefaultText("none"))
        builder.append(",tp_network=").append(network.orDefaultText("none"))
        builder.append(",tp_campaign=").append(campaign.orDefaultText("none"))
        builder.append(",tp_cdp=").append(1)
        builder.append(",tp_app_id=").append(AppSessionMng.getInstance().apiKey)
        builder.append(",tp_mobile_id=").append(mobileId)
        builder.append(",tp_cdp_sessionId=").append(mobileInMonitoring)
        pair.forEach {
            var value: String? = it.second
            // Pairs with null, empty or "null" values are skipped, so callers can pass string
            // templates of nullable values without emitting them.
            if (it.second.isNullOrEmpty() || it.second == "null") return@forEach
            if (builder.isEmpty()) {
                builder.append(it.first + "=")
                if (value != null) {
                    if (value.isEmpty()) value = "none"
                    builder.append(value)
                }
            } else {
                builder.append(",${it.first}=")
                if (value != null) {
                    if (value.isEmpty()) value = "none"
                    builder.append(value)
                }
            }
        }
        return builder
    }

    /**
     * Maps the stored homepage source codes to HomepageDisplay; any other code, including an empty
     * one, maps to NONE.
     */
    private fun toHomepageDisplay(firstDisplay: String): HomepageDisplay {
        return when (firstDisplay) {
            "db" -> HomepageDisplay.DATABASE
            "default" -> HomepageDisplay.DEFAULT
            "s3" -> HomepageDisplay.S3AMAZON
            "offline" -> HomepageDisplay.OFFLINE
            else -> HomepageDisplay.NONE
        }
    }

    private fun toUiType(inui: String): UIType {
        // The player's mode strings are read on each call and compared in order, list, then
        // detail, then background; anything else maps to NONE.
        val player = MainApp.app().ringtonePlayer.get()
        return when (inui) {
            player.listMode -> UIType.LIST
            player.detailMode -> UIType.DETAIL
            player.backgroundMode -> UIType.BACKGROUND
            else -> UIType.NONE
        }
    }

    private fun isDetailUi(inui: String): Boolean {
        return inui == MainApp.app().ringtonePlayer.get().detailMode
    }

    private fun extractHost(ringtone: Ringtone): String {
        var host = ringtone.url?.let { ServerUrls.getInstance().resolveUrl(it) }!!
        host = host.replace("http://", "").replace("https://", "").replace("www.", "")

        val firstPathPos = host.indexOf("/")
        // Cuts only when a slash occurs after the first character; with no slash the whole
        // remaining string is returned.
        if (firstPathPos > 0) {
            host = host.substring(0, firstPathPos)
        }

        return host
    }

    /**
     * Three fromUI values count as category screens; they decide when ringInGroup is reported as a
     * category group.
     */
    private fun isCategoryUi(fromUi: String?): Boolean {
        return fromUi == UIType.SEARCH_CATEGORY.value || fromUi == "home_banner_category" || fromUi == "home_category_item"
    }

    /**
     * Called from EventDownload.record with an already converted TrackingRing. tp_retry is 1 only
     * when retryDown is OK, and the optional fields follow the same null-skip pattern as play
     * events.
     */
    fun recordEventDownload(ringtone: TrackingRing, downloadState: DownloadStateType) {
        try {
            if (!supportRealtimeDown) return
            MainScope().launch(Dispatchers.IO) {
                val retry = ringtone.retryDown == StatusType.OK
                val retryInt = if (retry) 1 else 0
                monitor?.let {
                    val dataParams = buildParams(
                        Pair("tp_ring_id", ringtone.id),
                        Pair("tp_download_state", downloadState.value),
                        Pair("tp_wait_time", "${ringtone.waitingTimeDown}"),
                        Pair("tp_retry", "$retryInt"),
                        Pair("tp_is_vip", "${ringtone.isVip.value}")
                    )
                    ringtone.contentType?.let {
                        dataParams.append(",tp_content_type=").append(it.value)
                    }
                    ringtone.fromUI?.let {
                        dataParams.append(",tp_from_ui=").append(it)
                    }
                    ringtone.hashTagName?.let {
                        dataParams.append(",tp_hashtag_name=").append(it)
                    }
                    ringtone.storage?.let {
                        dataParams.append(",tp_storage=").append(it)
                    }
                    // The same ringInGroup value is labelled as a collection group for the home
                    // collection screen and as a category group for category screens; other
                    // screens send it under neither key.
                    ringtone.ringInGroup?.let {
                        if (ringtone.fromUI == UIType.HOME_COLLECTION.value) {
                            dataParams.append(",tp_group_collection=").append(it)
                        }
                        if (isCategoryUi(ringtone.fromUI)) {
                            dataParams.append(",tp_group_category=").append(it)
                        }
                    }
                    val data = dataParams.toString()
                    it.createEvent(data).send(downloadEventName, 1)
                    AdLogger.debug(TRACKING_LOGGER_TAG, "TpLogger: recordEventDownload = $data")
                }
            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(TRACKING_LOGGER_TAG,"TpLogger: Error recordEventDownload = ${e.message}")
        }
    }

    /**
     * tp_from_ui comes from the fromUi argument, while the group keys are chosen by
     * ringtone.fromUI, so the two can differ.
     */
    fun recordEventFavorite(ringtone: TrackingRing, statusType: StatusType, fromUi: String?) {
        try {
            if (!supportRealtimeFavorite) return
            MainScope().launch(Dispatchers.IO) {
                monitor?.let {
                    val dataParams = buildParams(
                        Pair("tp_ring_id", ringtone.id),
                        Pair("tp_favorite_status", "${statusType.value}")
                    )
                    ringtone.contentType?.let {
                        dataParams.append(",tp_content_type=").append(it.value)
                    }
                    fromUi?.let {
                        dataParams.append(",tp_from_ui=").append(it)
                    }

                    ringtone.ringInGroup?.let {
                        if (ringtone.fromUI == UIType.HOME_COLLECTION.value) {
                            dataParams.append(",tp_group_collection=").append(it)
                        }
                        if (ringtone.fromUI == UIType.HOME_COLLECTION.value) {
                            dataParams.append(",tp_group_artist=").append(it)
                        }
                        if (isCategoryUi(ringtone.fromUI)) {
                            dataParams.append(",tp_group_category=").append(it)
                        }
                    }
                    ringtone.hashTagName?.let {
                        dataParams.append(",tp_hashtag_name=").append(it)
                    }
                    val data = dataParams.toString()
                    it.createEvent(data).send(favoriteEventName, 1)
                    AdLogger.debug(TRACKING_LOGGER_TAG, "TpLogger: recordEventFavorite = $data")

                }
            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(TRACKING_LOGGER_TAG,"TpLogger: Error recordEventFavorite = ${e.message}")
        }

    }

    fun recordEventHomepage() {
        // Runs synchronously. It reads the stored homepage display pair and retry count and logs
        // them only to the analytics tracker. A retry count of exactly 1 becomes OK; any other
        // value becomes NOK.
        val homepageData = MainApp.app().appSessionApp.get().homepageDisplay
        val eventTracking = MainApp.app().eventTrackingManager.get() as AnalyticsTracker?
        eventTracking?.logHomepage(
            firsDisplay = toHomepageDisplay(homepageData.first),
            secondDisplay = toHomepageDisplay(homepageData.add),
            retryHome = if (homepageData.retry == 1) RetryHomepageType.OK else RetryHomepageType.NOK,
        )
    }

    fun recordEventSearch(eventName: String, keyword: String) {
        try {
            MainScope().launch(Dispatchers.Default) {
                // The search type comes from the session token: "category" and "collection" map to
                // their types, and anything else counts as a keyword search.
                val type = AppSessionMng.getInstance().token
                val searchType =
                    if (type == "category") SearchType.CATEGORY else if (type == "collection") SearchType.COLLECTION else SearchType.KEYWORD
                val eventTracking = MainApp.app().eventTrackingManager.get() as AnalyticsTracker?
                eventTracking?.logSearchUnexpected(normalizeKeyword(keyword), searchType)
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithTag("TPMetricsLoggerHelper", e,"")
        }
    }

    /**
     * Called from EventSetting.record with the already mapped state. It sends ring id, set state,
     * set type and VIP flag, plus the optional fields.
     */
    fun recordEventSetting(ringtone: TrackingRing, settingState: SettingStateType) {
        try {
            if (!supportRealtimeSet) return
            MainScope().launch(Dispatchers.IO) {
                monitor?.let {
                    val dataParams = buildParams(
                        Pair("tp_ring_id", ringtone.id),
                        Pair("tp_set_state", settingState.value),
                        Pair("tp_set_type", ringtone.setRingType.value),
                        Pair("tp_is_vip", "${ringtone.isVip.value}")
                    )
                    ringtone.contentType?.let {
                        dataParams.append(",tp_content_type=").append(it.value)
                    }
                    ringtone.fromUI?.let {
                        dataParams.append(",tp_from_ui=").append(it)
                    }
                    ringtone.ringInGroup?.let {
                        if (ringtone.fromUI == UIType.HOME_COLLECTION.value) {
                            dataParams.append(",tp_group_collection=").append(it)
                        }
                        if (isCategoryUi(ringtone.fromUI)) {
                            dataParams.append(",tp_group_category=").append(it)
                        }

                    }
                    ringtone.hashTagName?.let {
                        dataParams.append(",tp_hashtag_name=").append(it)
                    }
                    val data = dataParams.toString()
                    it.createEvent(data).send(settingEventName, 1)
                    AdLogger.debug(TRACKING_LOGGER_TAG, "TpLogger: recordEventSetting = $data")
                }
            }
        } catch (e: Exception) {
            AppLogger.logDebugWithTag(TRACKING_LOGGER_TAG, "TpLogger: Error recordEventSetting = ${e.message}")
        }
    }

    /**
     * Analyses one play of a ringtone. It returns early for home types that are not recorded, or
     * when position or duration is null; those paths leave currentPosition unchanged. Otherwise it
     * counts the play only when position is positive and duration exceeds 5. It then tags the
     * ringtone with storage host, detail flag, source screen and group, logs to the tracker and
     * the monitoring sink, and applies the 30, 40 and 50 percent rules. Finally it resets
     * currentPosition to 0.
     */
    fun recordPlayback(
        ringtone: Ringtone,
        inui: String,
        callbackRecent: ((Ringtone) -> Unit)?
    ) {
        AppLogger.logInfo("AlarmR1 --> Monitoring hometype ${ringtone.hometype}")
        if (ringtone.isHomeTypeNotRecord()) return

        val currentPosition = ringtone.currentPosition
        val duration = ringtone.duration
        if (currentPosition == null || duration == null) {
            return
        }
        val appSessionMng = AppSessionMng.getInstance()
        if (currentPosition > 0 && duration > 5) {
            // Clamps the played time to the duration; for example, position 6000 with duration
            // 5000 gives 100 percent.
            val timeRunning = if (duration < currentPosition) duration else currentPosition
            val percent = (100 * timeRunning.toDouble() / duration)
            if (percent >= completionThreshold) { // complete
            } else {
                val percentTmp = ceil(100 * percent).toString()
                percentTmp.replace(".0", "")
            }
            if (percent > 0) {
                // The storage host is derived from each ringtone's own url.
                ringtone.ringStorage = extractHost(ringtone) //moi link se gan storage khac nhau
                val isDetail = isDetailUi(inui)
                ringtone.playInDetail = isDetail
                // The source screen is the session's lastType, overriding any earlier value; the
                // grouping checks below depend on it.
                ringtone.fromUI = appSessionMng.lastType
                val eventTracking = MainApp.app().eventTrackingManager.get() as AnalyticsTracker
                if (isCategoryUi(ringtone.fromUI)) {
                    eventTracking.setContentGroup(ContentGroupType.CATEGORY)
                    ringtone.ringInGroup = appSessionApp.categorySessionId
                }
                // The collection grouping here also accepts "collection_auto", unlike the download
                // path, which checks only the home collection screen.
                if (ringtone.fromUI == UIType.HOME_COLLECTION.value || ringtone.fromUI == "collection_auto") {
                    eventTracking.setContentGroup(ContentGroupType.COLLECTION)
                    ringtone.ringInGroup = AppSessionMng.getInstance().sourceTagValue
                }
                ringtone.inUI = toUiType(inui)
                // Conversion happens after storage, detail flag, source screen, group and inUI
                // have been set on the ringtone.
                val dataTracking = ringtone.toTrackingRing()
                // isAutoPlay is reset on the ringtone only after dataTracking has been built from
                // it.
                ringtone.isAutoPlay = 0
                // A hashtag is attached only when more than 30 percent was played.
                dataTracking.hashTagName = if (percent > 30) ringtone.hashtagName else null
                if (ringtone.fromUI == "artist_detail") {
                    dataTracking.entryPoint = ringtone.entryPoint
                    dataTracking.groupArtist = AppSessionMng.getInstance().subtitle
                }
                eventTracking.logPlay(
                    ringtone = dataTracking,
                    onBackground = if (MainApp.app().isAppForeground) StatusType.NOK else StatusType.OK
                )
                recordEventPlay(dataTracking)
                AppLogger.logInfo("RT-4545 playRingtone name: ${ringtone.name}, percent: $percent, isAutoPlay: ${dataTracking.isAutoPlay()}, fromUI: ${dataTracking.fromUI}")
                // A play above 40 percent from a category or collection list, not from the detail
                // screen, is marked as played in that list.
                if (percent > 40 && (isCategoryUi(ringtone.fromUI) || ringtone.fromUI == UIType.HOME_COLLECTION.value || ringtone.fromUI == "collection_auto") && dataTracking.inDetail == StatusType.NOK) {
                    appSessionApp.markPlayedInList(ringtone.id)
                }

                // Above 50 percent, the ringtone is passed to the recent callback and the stored
                // preferences and user profile are updated with the detail flag and ring id.
                if (percent > 50) {
                    callbackRecent?.invoke(ringtone)
                    appSessionApp.updatePreferences(MainApp.app().preferencesNew.get())
                    appSessionApp.updateUserProfile(UserProfileModel(isDetail, ringtone.id))
                }
            }
        }
        ringtone.currentPosition = 0
    }

    /**
     * A null ringtone is ignored. Otherwise it reuses the shared EventSetting builder, setting the
     * ringtone first so that setRingType can write onto it, and records synchronously.
     */
    fun recordSettingState(ringtone: Ringtone?, state: Int, type: String? = null) {
        if (ringtone == null) return
        val setting = getSettingEvent().setRingtone(ringtone).setState(state)
        type?.let { setting.setRingType(type) }

        setting.record()
    }

    fun flush() {
        // Exceptions from the SDK flush are logged and swallowed, so callers never see a failure
        // here.
        try {
            MonitoringSdk.flush()
        } catch (e: Exception) {
            AppLogger.logErrorWithTag("TPMetricsLoggerHelper", e,"")
        }
    }

    /**
     * These setters ignore null, so a value that has been set cannot be cleared back to its
     * default through them.
     */
    fun setCampaign(campaign: String?) {
        if (campaign == null) return
        this.campaign = campaign
    }

    fun setCity(city: String?) {
        if (city == null) return
        this.city = city
    }

    fun setCountry(country: String?) {
        if (country == null) return
        this.country = country
    }
    fun setDeviceId(deviceId: String?) {
        if (deviceId == null) return
        this.deviceId = deviceId
    }

    fun setIapSegment(iapSegment: String?) {
        if (iapSegment == null) return
       this.iapSegment = iapSegment
    }

    fun setNetwork(network: String?) {
        if (network == null) return
        this.network = network
    }

    fun setRegion(region: String?) {
        if (region == null) return
        this.region = region
    }


    /**
     * Takes a non-null value directly, unlike the other attribute setters.
     */
    fun setStartByNotify(startByNotify: String) {
        this.startByNotify = startByNotify
    }

    /**
     * Replaces all four switches at once; recordEventHomepage and recordEventSearch are not
     * affected.
     */
    fun setRealtimeSupport(supportDown: Boolean, supportPlay: Boolean, supportSet: Boolean,supportFavorite:Boolean) {
        supportRealtimeDown = supportDown
        supportRealtimePlay = supportPlay
        supportRealtimeSet = supportSet
        supportRealtimeFavorite = supportFavorite
    }

    companion object {
        /**
         * Tag for the monitoring debug output and its error logs.
         */
        private const val TRACKING_LOGGER_TAG = "TpMonitoringLoggerAds"
    }

    private var searchEvent: EventSearch? = null
    /**
     * Lazily creates the search builder without locking; EventSearch.record sets the field back to
     * null so the next call creates a new one.
     */
    fun getSearchEvent(): EventSearch {
        if (searchEvent == null) {
            searchEvent = EventSearch()
        }
        return searchEvent!!
    }

    @Volatile
    private var settingEvent: EventSetting? = null
    /**
     * Called from init before the system properties are set and before MonitoringSdk.init.
     */
    fun initTracking(){
        MonitoringSdk.enable()
    }

    fun getDownloadEvent(): EventDownload {
        return downloadEvent ?: synchronized(this) {
            downloadEvent ?: EventDownload().also { downloadEvent = it }
        }
    }

    /**
     * Same double-checked pattern as getDownloadEvent; EventSetting.record clears the field after
     * recording a ringtone.
     */
    fun getSettingEvent(): EventSetting {
        return settingEvent ?: synchronized(this) {
            settingEvent ?: EventSetting().also { settingEvent = it }
        }
    }

    @Volatile
    private var downloadEvent: EventDownload? = null

    /**
     * Builder for one ringtone-setting result: ringtone, numeric state and optional ring type.
     * record() reports it to both sinks, then releases the shared instance.
     */
    inner class EventSetting {

        private var ringtone: Ringtone? = null
        private var state = 0
        private var ringType: String? = null

        fun setRingtone(ringtone: Ringtone?): EventSetting {
            this.ringtone = ringtone
            return this
        }

        /**
         * "notify" maps to SMS; null or any unknown type maps to RINGTONE.
         */
        private fun toSetRingType(type: String?): SetRingType {
            return when (type) {
                "ring" -> SetRingType.RINGTONE
                "alarm" -> SetRingType.ALARM
                "notify" -> SetRingType.SMS
                "contact" -> SetRingType.CONTACT
                else -> SetRingType.RINGTONE
            }
        }

        /**
         * Unknown state codes fall back to SUCCESS, like statusFirst.
         */
        private fun toSettingState(state: Int): SettingStateType {
            return when (state) {
                AppConstants.statusFirst -> {
                    SettingStateType.SUCCESS
                }
                AppConstants.statusNone -> {
                    SettingStateType.FAIL
                }
                AppConstants.statusSecond -> {
                    SettingStateType.NOT_PERMISSION
                }
                AppConstants.statusThird -> {
                    SettingStateType.CANCEL
                }
                else -> {
                    SettingStateType.SUCCESS
                }
            }
        }

        fun setState(state: Int): EventSetting {
            this.state = state
            return this
        }

        /**
         * The type is copied onto the ringtone only if one is already set, so setRingtone must be
         * called before this.
         */
        fun setRingType(type: String?): EventSetting {
            ringType = type
            ringtone?.let {
                it.setRingType = toSetRingType(type)
            }
            return this
        }

        /**
         * Runs on the calling thread. With no ringtone it logs and returns, leaving settingEvent
         * in place. Otherwise it overrides fromUI with the session's lastType, takes the hashtag
         * from the session caption, adds the entry point and artist for artist_detail, and logs
         * the same mapped state to the tracker and then to recordEventSetting.
         */
        fun record() {
            if (ringtone == null) {
                AppLogger.logInfoWithTag("TPMetricsLoggerHelper", "Missing Ringtone to record logs...")
                return
            }
            ringtone?.fromUI = AppSessionMng.getInstance().lastType
            ringtone?.let {
                val dataTracking = it.toTrackingRing()
                dataTracking.hashTagName = AppSessionMng.getInstance().caption
                if (it.fromUI == "artist_detail") {
                    dataTracking.entryPoint = it.entryPoint
                    dataTracking.groupArtist = AppSessionMng.getInstance().subtitle
                }
                (MainApp.app().eventTrackingManager.get() as AnalyticsTracker).logSetting(ringtone = dataTracking, settingStateType = toSettingState(state))
                recordEventSetting(dataTracking, toSettingState(state))
            }
            // Clearing the cached builder makes getSettingEvent hand out a fresh instance for the
            // next setting.
            settingEvent = null
        }
    }

    /**
     * Builder for one download result. record() runs on a Default coroutine and forwards the
     * mapped status to both sinks.
     */
    inner class EventDownload {
        private var ringtone: Ringtone? = null
        private var status: String? = null
        private var fromUi: String? = null

        /**
         * Both rewardSkip and rewardDecline become REWARDED_DECLINE; null or unknown statuses fall
         * back to SUCCESS.
         */
        private fun toDownloadState(status: String?): DownloadStateType {
            return when (status) {
                AppConstants.success -> DownloadStateType.SUCCESS
                AppConstants.permissionDeny -> DownloadStateType.PERMISSION_DENY
                AppConstants.rewardSkip -> DownloadStateType.REWARDED_DECLINE
                AppConstants.rewardDecline -> DownloadStateType.REWARDED_DECLINE
                AppConstants.rewardNoEarn -> DownloadStateType.REWARDED_NO_EARN
                AppConstants.rewardShowFail -> DownloadStateType.REWARDED_SHOW_FAIL
                AppConstants.downFail -> DownloadStateType.FAILED
                AppConstants.downFailNoInternet -> DownloadStateType.LOST_INTERNET
                else -> DownloadStateType.SUCCESS
            }
        }

        fun setRingtone(ringtone: Ringtone?): EventDownload {
            this.ringtone = ringtone
            return this
        }

        fun setStatus(status: String?): EventDownload {
            this.status = status
            return this
        }

        fun setFromUi(fromui: String?): EventDownload {
            fromUi = fromui
            return this
        }

        /**
         * Returns without clearing downloadEvent when the ringtone is null or its home type is not
         * recorded. Otherwise it tags storage, source screen and group as recordPlayback does,
         * takes the hashtag from the session caption, and logs to the tracker before
         * recordEventDownload.
         */
        fun record() {
            MainScope().launch(Dispatchers.Default) {
                ringtone?.let {
                    if (it.isHomeTypeNotRecord()) return@launch
                    it.fromUI = AppSessionMng.getInstance().lastType
                    it.ringStorage = extractHost(ringtone!!) //moi link se gan storage khac nhau
                    val eventTracking = MainApp.app().eventTrackingManager.get() as AnalyticsTracker
                    if (isCategoryUi(it.fromUI)) {
                        eventTracking.setContentGroup(ContentGroupType.CATEGORY)
                        it.ringInGroup = appSessionApp.categorySessionId
                    }
                    if (it.fromUI == UIType.HOME_COLLECTION.value) {
                        eventTracking.setContentGroup(ContentGroupType.COLLECTION)
                        it.ringInGroup = AppSessionMng.getInstance().sourceTagValue
                    }
                    val dataTracking = it.toTrackingRing()
                    dataTracking.hashTagName = AppSessionMng.getInstance().caption
                    if (it.fromUI == "artist_detail") {
                        dataTracking.entryPoint = it.entryPoint
                        dataTracking.groupArtist = AppSessionMng.getInstance().subtitle
                    }
                    eventTracking.logDownload(
                        ringtone = dataTracking,
                        downloadStateType = toDownloadState(status),
                    )
                    recordEventDownload(
                        ringtone = dataTracking,
                        downloadState = toDownloadState(status),
                    )
                    // Cleared only after a ringtone was recorded, so getDownloadEvent then hands
                    // out a fresh builder.
                    downloadEvent = null
                }
            }
        }
    }

    /**
     * Builder for one search. Sizes, position, total and load time default to -1 and the type to
     * "keyword" until set.
     */
    inner class EventSearch {
        private var keyword: String? = null
        private var searchFrom: String = ""
        private var size: Int = -1
        private var position: Int = -1
        private var totalItems: Int = -1
        private var searchType: String = "keyword"
        private var loadTime: Long = -1L


        fun setSearchFrom(searchFrom: String): EventSearch {
            this.searchFrom = searchFrom
            return this
        }

        fun setKeyword(keyword: String): EventSearch {
            this.keyword = keyword
            return this
        }

        fun setLoadTime(loadTime: Long): EventSearch {
            this.loadTime = loadTime
            return this
        }

        fun setPosition(position: Int): EventSearch {
            this.position = position
            return this
        }

        fun setSize(size: Int): EventSearch {
            this.size = size
            return this
        }

        fun setTotalItems(totalItems: Int): EventSearch {
            this.totalItems = totalItems
            return this
        }

        fun setSearchType(searchType: String): EventSearch {
            this.searchType = searchType
            // Also stores the type in the session singleton, so other readers see the latest
            // search type.
            AppSessionMng.getInstance().searchType = searchType
            return this
        }

        fun record() {
            MainScope().launch(Dispatchers.Default) {
                // A search is logged only when isActiveServer is on and both keyword and
                // searchFrom are non-empty.
                if (MainApp.app().preferencesNew.get().isActiveServer && !TextUtils.isEmpty(keyword)
                    && !TextUtils.isEmpty(searchFrom)
                ) {
                    AppLogger.logInfoWithTag("TPMetricsLoggerHelper",
                        "Record logs e2_search key: $keyword"
                    )
                    val ring = TrackingSearch()
                    ring.keyword = normalizeKeyword("$keyword")
                    ring.size = size
                    // Only "category" and "collection" get their own types; any other string
                    // counts as a keyword search.
                    val type = if (searchType == "category") {
                        SearchType.CATEGORY
                    } else if (searchType == "collection") {
                        SearchType.COLLECTION
                    } else {
                        SearchType.KEYWORD
                    }
                    ring.searchType = type
                    ring.searchFrom = when (searchFrom) {
                        "search_trend" -> {
                            SearchFrom.SEARCH_TREND
                        }

                        "suggestion" -> {
                            SearchFrom.SUGGESTION
                        }

                        "recent_search" -> {
                            SearchFrom.RECENT_SEARCH
                        }

                        else -> {
                            SearchFrom.KEYWORD
                        }
                    }
                    // Elapsed milliseconds since the value given to setLoadTime, narrowed to Int.
                    ring.searchTime = (System.currentTimeMillis() - loadTime).toInt()
                    // Recent searches always report position and total as 0, whatever was set.
                    ring.itemPosition = if (ring.searchFrom == SearchFrom.RECENT_SEARCH) 0 else position
                    ring.totalItem = if (ring.searchFrom == SearchFrom.RECENT_SEARCH) 0 else totalItems
                    (MainApp.app().eventTrackingManager.get() as AnalyticsTracker?)?.logSearch(
                        search = ring, exactly = if (AppSessionMng.getInstance()
                                .limit == 200
                        ) StatusType.OK else StatusType.NOK
                    )
                }
                // Cleared whether or not the search passed the check, so each getSearchEvent call
                // after a record starts from the defaults.
                searchEvent = null
            }
        }


    }

    /**
     * Returns null when SDK initialisation failed.
     */
    fun getMonitor(): MetricsLogger? {
        return monitor
    }


    /**
     * Exposes the completion marker and threshold that recordEventPlay and recordPlayback use.
     */
    fun getDefaultPageSize(): String {
        return defaultPageSize
    }

    fun getCompletionThreshold(): Double {
        return completionThreshold
    }

}
