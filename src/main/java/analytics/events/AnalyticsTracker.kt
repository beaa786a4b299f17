/*
 * Turns app actions into named Firebase Analytics events, each carrying shared user context: the
 * age range read from TrackingPrefs, the user segment, the session id and a running event order.
 * Most log methods build a fresh event with a builder and pass it to sendBaseEvent. The IAP,
 * notification-permission, reward, search, download, play and setting methods instead borrow a
 * pooled event from a holder, fill it, send it through sendProcessEvent and recycle the holder in
 * a finally block. Both send paths first ask shouldSendEvent, which lets a name starting with
 * "ev2_g2" through at most once per second, using the lastSentTimes map. The set methods store
 * attribution values and push them as Firebase user properties, cut to 36 characters.
 */
package analytics.events

import startup.ContextRequirer

import eventpool.DownloadEventHolder
import eventpool.IapEventHolder
import eventpool.NotifyPermissionEventHolder
import eventpool.PlayEventHolder
import eventpool.RewardEventHolder
import eventpool.SearchEventHolder
import eventpool.SettingEventHolder

import android.content.Context

import app.tracking.util.DebugLog
import app.tracking.util.TrackingPrefs

import com.google.firebase.analytics.FirebaseAnalytics
import com.tp.tracking.event.AdsClickEvent
import com.tp.tracking.event.AdsEvent
import com.tp.tracking.event.AdsImpressionInfoEvent
import com.tp.tracking.event.AdsLoadSplashEvent
import com.tp.tracking.event.AdsType
import com.tp.tracking.event.AgeUser
import com.tp.tracking.event.AiFeedEvent
import com.tp.tracking.event.AiFeedVideoEvent
import com.tp.tracking.event.AiGenerateEvent
import com.tp.tracking.event.AlarmToggleEvent
import com.tp.tracking.event.BaseBuilder
import com.tp.tracking.event.BaseEvent
import com.tp.tracking.event.ButtonClickEvent
import com.tp.tracking.event.COUNTRY_TYPE
import com.tp.tracking.event.CancelIAPEvent
import com.tp.tracking.event.ClickArtistEvent
import com.tp.tracking.event.ConfigFrom
import com.tp.tracking.event.ContentGroupType
import com.tp.tracking.event.ContentType
import com.tp.tracking.event.CreateAlarmEvent
import com.tp.tracking.event.CreateAlarmMoodEvent
import com.tp.tracking.event.DownloadProcessEvent
import com.tp.tracking.event.DownloadStateType
import com.tp.tracking.event.FavoriteEvent
import com.tp.tracking.event.FirstEcpmEvent
import com.tp.tracking.event.GoToScreenEvent
import com.tp.tracking.event.HomepageDisplay
import com.tp.tracking.event.HomepageEvent
import com.tp.tracking.event.IAPAdProcessEvent
import com.tp.tracking.event.LoadAdsEvent
import com.tp.tracking.event.LoadApiEvent
import com.tp.tracking.event.LoadConfigEvent
import com.tp.tracking.event.LoadConfigType
import com.tp.tracking.event.LoadCountryEvent
import com.tp.tracking.event.LoginEmailEvent
import com.tp.tracking.event.MoreAppEvent
import com.tp.tracking.event.NOTIFY_ACTION
import com.tp.tracking.event.NOTIFY_FROM
import com.tp.tracking.event.NotifyEvent
import com.tp.tracking.event.NotifyPermissionProcessEvent
import com.tp.tracking.event.OnboardingActionEvent
import com.tp.tracking.event.OnboardingCardEvent
import com.tp.tracking.event.OpenAppEvent
import com.tp.tracking.event.PlayProcessEvent
import com.tp.tracking.event.PopUpReward
import com.tp.tracking.event.ProcessEvent
import com.tp.tracking.event.RecordAutoPlayAllEvent
import com.tp.tracking.event.RequestRingtoneEvent
import com.tp.tracking.event.RetryHomepageType
import com.tp.tracking.event.RewardAdProcessEvent
import com.tp.tracking.event.ScreenDurationEvent
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.SearchProcessEvent
import com.tp.tracking.event.SearchType
import com.tp.tracking.event.SearchUnexpectedEvent
import com.tp.tracking.event.SettingProcessEvent
import com.tp.tracking.event.SettingStateType
import com.tp.tracking.event.StatusType
import com.tp.tracking.event.SuggestRingtoneEvent
import com.tp.tracking.event.TriggerAlarmEvent
import com.tp.tracking.event.ViewAllMatchEvent
import com.tp.tracking.event.ViewRequestListEvent
import com.tp.tracking.model.TrackingIAP
import com.tp.tracking.model.TrackingNotifyPermission
import com.tp.tracking.model.TrackingReward
import com.tp.tracking.model.TrackingRing
import com.tp.tracking.model.TrackingSearch

import okhttp3.HttpUrl

/**
 * Analytics tracking facade.
 *
 * Provides methods to track various events including:
 * - User interactions (play, download, set ringtone, etc.)
 * - Ad events (impression, click, load)
 * - IAP events (purchase, cancel)
 * - Screen views and navigation
 * - Alarm events
 */
class AnalyticsTracker(
    context: Context,
    contentType: ContentType,
    contentGroup: ContentGroupType,
    appId: String,
    mobileId: String
) {
    /**
     * Assigned once in init before any user property is set; every event, plain or built, goes out
     * through this instance.
     */
    private val firebaseAnalytics: FirebaseAnalytics
    /**
     * Stays 0 until setSessionId is called and is copied into each event as cdpSessionId at build
     * time, so events built earlier keep the value they read.
     */
    private var sessionId: Long = 0
    /**
     * One counter shared by every event type and never reset while the instance lives.
     * getEventOrder advances it while the event is being built, before the throttle check, so an
     * event dropped by shouldSendEvent still uses up a number and the sent orders can skip values.
     */
    private var eventCounter = 0
    /**
     * Gates only logAdImpressionInfo. Because it starts false, impression-info events are not sent
     * until setAdRecordEnabled(true) is called.
     */
    private var adRecordEnabled = false
    /**
     * Running sums kept in memory for this instance only. They start at 0.0 and grow through
     * addLtvAd and addLtvIap, and each new total is pushed as a user property.
     */
    private var ltvAdTotal = 0.0
    private var ltvIapTotal = 0.0

    // Configuration properties
    private var contentType: ContentType
    /**
     * Chooses which group field a ring's ringInGroup value fills in logDownload, logPlay and
     * logFavorite. It changes only through setContentGroup.
     */
    private var contentGroup: ContentGroupType

    // User properties
    private val appId: String
    private val mobileId: String

    /**
     * Starts as "OT" until setCountry replaces it. The setter also pushes the new value as the
     * tp_country user property.
     */
    private var country = "OT"
    /**
     * Attached to most events, as segmentUser, userSegment or iapSegment. setSegmentUser ignores
     * empty strings, so that setter cannot make it empty.
     */
    private var segmentUser: String? = "none"
    /**
     * These attribution fields start as "none" and are each replaced by their own setter, which
     * also pushes the value as a user property.
     */
    private var deviceId = "none"
    private var network = "none"
    private var campaign = "none"
    private var adGroup = "none"
    private var city = "none"
    private var region = "none"
    private var campaignName = "none"
    private var campaignId = "none"
    private var startByNotify = "none"

    private val ltvCountries = "US,JP,KR,TH,TW,FR,DE,BR,MX"
    /**
     * When false, logLoadAds, logRewardAd and logAds return at once: they build no event and do
     * not advance the event order.
     */
    private var adsEnabled = true

    // Deduplication cache: event_name -> last_sent_timestamp (milliseconds)
    private var lastSentTimes = HashMap<String, Long>()

    /**
     * Validates if the event should be sent.
     * Deduplicates events starting with "ev2_g2" based on a 1-second throttle.
     */
    private fun shouldSendEvent(eventName: String): Boolean {
        // Called by both send paths. Only names with the "ev2_g2" prefix are throttled; every
        // other name passes straight through.
        DebugLog.debug("validateSendEvent: $eventName")
        if (!eventName.startsWith("ev2_g2")) {
            return true
        }

        // The first time a throttled name is seen it is stamped and allowed. The caller then
        // overwrites the stamp with the time of the actual send.
        if (lastSentTimes[eventName] == null) {
            lastSentTimes[eventName] = System.currentTimeMillis()
            return true
        }

        val currentTime = System.currentTimeMillis()
        // Allowed only when strictly more than 1000 ms have passed since the last send of the same
        // name. For example, a play sent at t=5000 blocks another play at t=5800 (800 ms) and at
        // t=6000 (exactly 1000 ms), and lets one through at t=6001. A dropped call does not
        // refresh the stamp, so the window always counts from the last real send.
        return currentTime - lastSentTimes[eventName]!! > 1000
    }

    init {
        this.contentType = contentType
        this.contentGroup = contentGroup
        this.appId = appId
        this.mobileId = mobileId

        // These must run before anything reads TrackingPrefs or Firebase, because the ageUser
        // getter and every log method call TrackingPrefs.instance. setUserProperty needs
        // firebaseAnalytics assigned, so the two calls below must stay after it.
        ContextRequirer.setup(context)
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        TrackingPrefs.init(context) // Quan trọng: Inject context vào TrackingPrefs

        setUserProperty("tp_appid", appId)
        setUserProperty("tp_mobileid", mobileId)
    }

    /**
     * Resolves the user's age range from the stored preference.
     *
     * @return AgeUser enum value
     */
    private val ageUser: AgeUser
        get() {
            // Read from TrackingPrefs on every access, so it works only after TrackingPrefs.init
            // has run in the constructor. Each log method reads it again, so a change made through
            // setAgeUser shows up in the next event.
            val ageUser = TrackingPrefs.instance.getAgeUser()
            if (ageUser != null && ageUser != AgeUser.AGE_NONE.value) {
                // The stored value is matched against each constant's value. Any stored value that
                // is not null, not AGE_NONE and not one of the five listed values falls into
                // AGE_45, so an unknown stored value is reported as the oldest range.
                return when (ageUser) {
                    AgeUser.AGE_ZERO.value -> AgeUser.AGE_ZERO
                    AgeUser.AGE_18.value -> AgeUser.AGE_18
                    AgeUser.AGE_1824.value -> AgeUser.AGE_1824
                    AgeUser.AGE_2534.value -> AgeUser.AGE_2534
                    AgeUser.AGE_3544.value -> AgeUser.AGE_3544
                    else -> AgeUser.AGE_45
                }
            }
            // A missing value, or one equal to AGE_NONE, is reported as AGE_ZERO.
            return AgeUser.AGE_ZERO
        }

    /**
     * Gets the next event order counter.
     */
    private fun getEventOrder(): Int {
        // Post-increment, so the first event gets order 0, the next 1, and so on. Each log method
        // calls this exactly once while building its event.
        return eventCounter++
    }

    // A ring is trackable only when it has a non-empty id.
    private fun hasRingId(ring: TrackingRing?): Boolean {
        // A non-null ring must also carry a non-null id; a null id returns false. A null or empty
        // id makes the log methods return before a holder is obtained.
        return ring != null && !ring.id.isNullOrEmpty()
    }

    /**
     * Sends a custom process event to Firebase with filtering.
     */
    private fun <T : ProcessEvent> sendProcessEvent(eventName: String, event: T) {
        // Same throttle as sendBaseEvent, but for pooled events. A dropped event is only written
        // to the debug log; the caller still recycles its holder.
        if (!shouldSendEvent(eventName)) {
            DebugLog.debug("Invalid: duplicate send ProcessEvent $eventName")
            return
        }
        firebaseAnalytics.logEvent(eventName, event.toBundle())
        // The stamp is written after logEvent returns, so if logEvent throws, no stamp is written
        // and the next call with that name is not throttled by this attempt.
        lastSentTimes.put(eventName, System.currentTimeMillis())
    }

    // ==================== Public Logging Methods ====================

    /**
     * Sets the user's age range for tracking.
     */
    fun setAgeUser(ageUser: AgeUser) {
        // Only values ordered at or above AGE_ZERO are stored; anything ordered below it is
        // ignored, and the stored value is left as it was.
        if (ageUser >= AgeUser.AGE_ZERO) {
            TrackingPrefs.instance.setAgeUser(ageUser)
        }
    }

    /**
     * Logs screen navigation event.
     */
    fun logGoToScreen(
        screenName: String,
        searchFrom: ScreenName? = null,
        requestFrom: ScreenName? = null,
        groupCategory: String? = null,
        groupCollection: String? = null,
        abTest: Int? = null,
        hashTagName: String? = null,
        groupMood: String? = null,
        templateId: String? = null,
        groupArtist: String? = null
    ) {
        // All optional arguments are passed to the builder as given, including nulls. The screen
        // name string is the only field the caller must supply.
        sendBaseEvent(
            "ev2_g8_gotoscreen",
            GoToScreenEvent.builder()
                .ageUser(ageUser)
                .groupCategory(groupCategory)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .abTest(abTest)
                .hashtagName(hashTagName)
                .groupMood(groupMood)
                .templateId(templateId)
                .groupArtist(groupArtist)
                .groupCollection(groupCollection)
                .screenName(screenName)
                .searchFrom(searchFrom)
                .requestFrom(requestFrom)
                .eventOrder(getEventOrder())
                .build()
        )
    }


    /**
     * Logs homepage display event.
     */
    fun logHomepage(
        firsDisplay: HomepageDisplay?,
        secondDisplay: HomepageDisplay?,
        retryHome: RetryHomepageType
    ) {
        // The two display values may be null, but retryHome must be given. The name has no
        // "ev2_g2" prefix, so this event is never throttled.
        sendBaseEvent(
            "ev2_g5_homepage",
            HomepageEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .firstDisplay(firsDisplay)
                .secondDisplay(secondDisplay)
                .retryDefault(retryHome)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs IAP ad process event.
     */
    fun logIapAdProcess(trackingIAP: TrackingIAP, idRingtone: Int? = null) {
        // Borrows a pooled event instead of building a new one. The try/finally returns the holder
        // through recycle on every exit, including when logging throws.
        val holder = IapEventHolder.obtain()
        try {
            // The event belongs to the holder, so no reference to it is kept beyond the finally
            // block.
            val event = holder?.getEvent() as IAPAdProcessEvent
            event.ageUser(ageUser)
                .iapPosition(trackingIAP.iapPosition)
                .iapScreen(trackingIAP.iapScreen)
                .screenDuration(trackingIAP.screenDuration)
                .trialState(trackingIAP.trialState)
                .abTest(trackingIAP.abTest)
                .abTest2(trackingIAP.abTest2)
                .abTest3(trackingIAP.abTest3)
                .packType(trackingIAP.packType)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .registerStatus(trackingIAP.registerStatus)
                .buyStatus(trackingIAP.buyStatus)
                .id(idRingtone)
                .errorCode(trackingIAP.errorCode)
                .eventOrder(getEventOrder())
            // idRingtone defaults to null for purchases that are not tied to a ringtone; every
            // other value comes from trackingIAP.
            sendProcessEvent("ev2_g4_iap", event)
        } finally {
            // Runs after sendProcessEvent, including when the event was dropped as a duplicate.
            holder?.recycle()
        }
    }

    /**
     * Logs API loading event.
     */
    fun logLoadApi(
        eventName: String,
        url: HttpUrl,
        isSuccess: Boolean?,
        waitTime: Long?,
        retryApi: StatusType?
    ) {
        // The event name sent is always "ev2_g6_loadapi". apiName receives the whole HttpUrl and
        // serverPath only its host, and retryApi, isSuccess and waitTime may be null.
        sendBaseEvent(
            "ev2_g6_loadapi",
            LoadApiEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .contentType(contentType)
                .apiName(url)
                .serverPath(url.host)
                .retryApi(retryApi)
                .loadApiSuccess(isSuccess)
                .waitingTime(waitTime)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs ad loading event.
     */
    fun logLoadAds(
        adUnit: String,
        contentType: ContentType,
        adType: AdsType,
        status: StatusType,
        retryCount: Int? = null,
        requestAd: StatusType? = null,
        waiTime: Long? = null,
        adsPosition: String? = null,
        timeLoadNative: Int? = null,
        orderLoadNative: Int? = null
    ) {
        // Returns before getEventOrder runs, so while ads tracking is off these calls use no event
        // order numbers.
        if (!adsEnabled) return

        // The contentType used here is the method parameter, which hides the tracker's field; this
        // event reports what the caller passes, not the value set through setContentType.
        val builder = LoadAdsEvent.builder()
            .adsUnit(adUnit)
            .contentType(contentType)
            .adsType(adType)
            .status(status)
            .retryCount(retryCount)
            .waiTime(waiTime)
            .cdpSessionId(sessionId)
            .adsPosition(adsPosition)
            .timeLoadNative(timeLoadNative)
            .orderLoadNative(orderLoadNative)
            .ageUser(ageUser)
            .segmentUser(segmentUser)
            .eventOrder(getEventOrder())
            .apply { requestAd?.let { this.requestAd(it) } }

        // requestAd was applied above only when non-null, so a null leaves the builder's own
        // default in place rather than writing null.
        sendBaseEvent("ev2_g1_ads_load", builder.build())
    }

    /**
     * Logs configuration loading event.
     */
    fun logLoadConfig(configFrom: ConfigFrom, isLoadDone: Boolean, loadTime: Long) {
        // The Boolean becomes an enum value: true gives LoadConfigType.DONE and false gives
        // LoadConfigType.FAIL. loadTime is passed as the waiting time.
        sendBaseEvent(
            "ev2_g5_loadconfig",
            LoadConfigEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .configFrom(configFrom)
                .loadConfigStatus(if (isLoadDone) LoadConfigType.DONE else LoadConfigType.FAIL)
                .waitingTime(loadTime)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs country loading event.
     */
    fun logLoadCountry(countryType: COUNTRY_TYPE, statusType: StatusType?, waitTime: Long?) {
        // The country type is required; the load status and waiting time may be null and are
        // passed as given.
        sendBaseEvent(
            "ev2_g6_loadcountry",
            LoadCountryEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .countryType(countryType)
                .loadStatus(statusType)
                .waitingTime(waitTime)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs email login event.
     */
    fun logEmailLogin(
        loginStatus: StatusType?,
        loginFrom: String?,
        clickBanner: StatusType?
    ) {
        // The current segment goes into the iapSegment field of this event, not segmentUser.
        sendBaseEvent(
            "ev2_g8_email_login",
            LoginEmailEvent.builder()
                .ageUser(ageUser)
                .loginStatus(loginStatus)
                .loginFrom(loginFrom)
                .clickBanner(clickBanner)
                .iapSegment(segmentUser)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs more app promotion event.
     */
    fun logMoreApp(display: String, show: StatusType, clickApp: String) {
        // The display, show and clickApp values are required and passed as given, together with
        // the shared user context.
        sendBaseEvent(
            "ev2_g8_more_app",
            MoreAppEvent.builder()
                .display(display)
                .show(show)
                .clickApp(clickApp)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .ageUser(ageUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs notification event.
     */
    fun logNotify(
        ntfFrom: NOTIFY_FROM,
        action: NOTIFY_ACTION,
        ntfType: String,
        ntfMessage: String = "N"
    ) {
        // ntfMessage defaults to "N" when the caller leaves it out.
        sendBaseEvent(
            "ev2_g7_notify",
            NotifyEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .notifyType(ntfType)
                .notifyFrom(ntfFrom)
                .notifyAction(action)
                .notifyMessage(ntfMessage)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs notification permission request event.
     */
    fun logNotifyPermission(notifyPermission: TrackingNotifyPermission) {
        // Same borrow, fill, send and recycle pattern as logIapAdProcess; the holder is recycled
        // in the finally block.
        val holder = NotifyPermissionEventHolder.obtain()
        try {
            val event = holder?.getEvent() as NotifyPermissionProcessEvent
            event.ageUser(ageUser)
                .openTime(notifyPermission.open_time)
                .userSegment(segmentUser)
                .cdpSessionId(sessionId)
                .abTest(notifyPermission.abTest)
                .fromUI(notifyPermission.fromUI)
                .popupExplain(notifyPermission.popup_explain)
                .bySystem(notifyPermission.by_system)
                .status(notifyPermission.status)
                .eventOrder(getEventOrder())
            // The segment goes into userSegment here. The other fields are copied from the
            // TrackingNotifyPermission model as they are.
            sendProcessEvent("ev2_g7_notify_request_permission", event)
        } finally {
            holder?.recycle()
        }
    }

    /**
     * Logs onboarding action event.
     */
    fun logOnboardingAction(stepName: String, selectedItem: String, itemCount: Int) {
        // A plain builder event with no gate and no throttle: the name lacks the "ev2_g2" prefix.
        sendBaseEvent(
            "ev2_g8_onboarding_action",
            OnboardingActionEvent.builder()
                .stepName(stepName)
                .selectedItems(selectedItem)
                .itemCount(itemCount)
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs onboarding card interaction event.
     */
    fun logOnboardingCard(cardIndex: Int, ringId: Int, actionName: String, playDuration: Int) {
        // ringId is a plain Int here, not a TrackingRing, so no ring-id check runs before sending.
        sendBaseEvent(
            "ev2_g8_onboarding_card",
            OnboardingCardEvent.builder()
                .cardIndex(cardIndex)
                .ringId(ringId)
                .actionName(actionName)
                .playDuration(playDuration)
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs app open event.
     */
    fun logOpenApp(openTime: Int, loadHomeDone: StatusType, waitTime: Long?) {
        // waitTime may be null; openTime and loadHomeDone are required.
        sendBaseEvent(
            "ev2_g8_openapp",
            OpenAppEvent.builder()
                .ageUser(ageUser)
                .openTime(openTime)
                .loadHomeDone(loadHomeDone)
                .waitingTime(waitTime)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs auto-play all event.
     */
    fun logAutoPlayAll(
        playPercent: Int,
        contentGroup: String,
        playTime: Int,
        isCategory: Boolean,
        isBannerCategory: Int? = 0,
        typeMood: String? = null
    ) {
        // isBannerCategory defaults to 0 and typeMood to null. Both are passed to the builder as
        // given.
        val builder = RecordAutoPlayAllEvent.builder()
            .playPercent(playPercent)
            .playTime(playTime)
            .typeMood(typeMood)
            .isBannerCategory(isBannerCategory)
            .segmentUser(segmentUser)
            .cdpSessionId(sessionId)
            .ageUser(ageUser)
            .eventOrder(getEventOrder())

        // The contentGroup string parameter hides the tracker's contentGroup field. isCategory
        // alone picks the target: true fills groupCategory, false fills groupCollection, and the
        // other field is left unset.
        if (isCategory) {
            builder.groupCategory(contentGroup)
        } else {
            builder.groupCollection(contentGroup)
        }

        // The name starts with "ev2_g2", so a second auto-play-all within 1000 ms of the last one
        // sent is dropped.
        sendBaseEvent("ev2_g2_auto_play_all", builder.build())
    }

    /**
     * Logs ringtone request event.
     */
    fun logRequestRingtone(
        fromUi: String,
        emailPopup: Int,
        requestStatus: Int,
        sentRequest: Int
    ) {
        // All four values are required and passed as given with the shared user context.
        sendBaseEvent(
            "ev2_g4_request_ringtone",
            RequestRingtoneEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .fromUI(fromUi)
                .emailPopup(emailPopup)
                .requestStatus(requestStatus)
                .sentRequest(sentRequest)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs reward ad event.
     */
    fun logRewardAd(
        adType: AdsType,
        reward: TrackingReward?,
        isLoaded: StatusType? = null,
        isShow: StatusType? = null,
        codeStatus: Int? = null,
        requestAd: StatusType? = null,
        rewardTime: Int? = null,
        abTest: Int? = null
    ) {
        // Returns before a holder is borrowed, so while ads tracking is off no pooled event is
        // touched.
        if (!adsEnabled) return

        val holder = RewardEventHolder.obtain()
        try {
            val rewardEvent = holder?.getEvent() as RewardAdProcessEvent
            // This early return sits inside the try, so the finally block still recycles the
            // holder.
            if (!rewardEvent.validateRewardTracking(reward)) return

            // The reward!! relies on validateRewardTracking having rejected a null reward. A null
            // adUnit becomes an empty string and a null inPopup becomes PopUpReward.REQUEST_AD.
            // The content type is fixed to ContentType.ADS whatever the tracker's field holds.
            rewardEvent.ageUser(ageUser)
                .cdpSessionId(sessionId)
                .userSegment(segmentUser)
                .adUnitId(reward!!.adUnit ?: "")
                .contentType(ContentType.ADS)
                .adsType(adType)
                .abTest(abTest)
                .inPopup(reward.inPopup ?: PopUpReward.REQUEST_AD)
                .approveReward(reward.approve)
                .loadReward(isLoaded)
                .showReward(isShow)
                .status(reward.status)
                .codeStatus(codeStatus)
                .adPosition(reward.adPosition)
                .requestAd(requestAd)
                .rewardTime(rewardTime)
                .unlockCol(reward.unlock)
                .eventOrder(getEventOrder())

            // Not throttled, since the name lacks the "ev2_g2" prefix.
            sendProcessEvent("ev2_g1_reward", rewardEvent)
        } finally {
            holder?.recycle()
        }
    }

    /**
     * Logs screen duration event.
     */
    fun logScreenDuration(screenName: String, screenTime: Int) {
        // Unlike most events here, this one carries no user segment.
        sendBaseEvent(
            "ev2_g8_screen_duration",
            ScreenDurationEvent.builder()
                .ageUser(ageUser)
                .screenTime(screenTime)
                .screenName(screenName)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs search event.
     */
    fun logSearch(search: TrackingSearch, exactly: StatusType?) {
        // Pooled search event; the holder is recycled in the finally block.
        val holder = SearchEventHolder.obtain()
        try {
            val event = holder?.getEvent() as SearchProcessEvent
            event.contentType(contentType)
                .userSegment(segmentUser)
                .cdpSessionId(sessionId)
                .ageUser(ageUser)
                .keyword(search.keyword)
                .searchFrom(search.searchFrom)
                .itemPosition(search.itemPosition)
                .totalItems(search.totalItem)
                .searchType(search.searchType)
                .waitingTime(search.searchTime)
                .eventOrder(getEventOrder())

            // searchExactly is set only when a value is given, so a null leaves the pooled event's
            // field untouched.
            exactly?.let { event.searchExactly(it) }

            // Not throttled, since the name has no "ev2_g2" prefix.
            sendProcessEvent("ev2_g3_search", event)
        } finally {
            holder?.recycle()
        }
    }

    /**
     * Logs unexpected search event.
     */
    fun logSearchUnexpected(keyword: String, searchType: SearchType) {
        // Uses the tracker's current contentType field together with the keyword and search type.
        sendBaseEvent(
            "ev2_g3_search_unexpect",
            SearchUnexpectedEvent.builder()
                .contentType(contentType)
                .ageUser(ageUser)
                .keyword(keyword)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .searchType(searchType)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs a plain named event, with no parameters.
     */
    fun logEvent(eventName: String) {
        // Sends the bare name with a null parameter bundle. It bypasses shouldSendEvent, so even
        // "ev2_g2" names are neither throttled nor stamped, and any exception is caught and only
        // logged.
        try {
            firebaseAnalytics.logEvent(eventName, null)
            DebugLog.debug("EventTrackingManager ---> logEvent $eventName")
        } catch (e: Exception) {
            DebugLog.debug("EventTrackingManager ---> logEvent $eventName failed: ${e.message}")
        }
    }

    /**
     * Enables tracking debug logging.
     */
    fun enableLogging() {
        // Turns debug output on through DebugLog. Nothing in this class turns it off again.
        DebugLog.setEnabled(true)
    }

    /**
     * Logs suggest ringtone event.
     */
    fun logSuggestRingtone(hashTagName: String, showAgain: Int) {
        // Both values are required and passed as given.
        sendBaseEvent(
            "ev2_g8_suggest_ringtone",
            SuggestRingtoneEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .hashTagName(hashTagName)
                .showAgain(showAgain)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs trigger alarm event.
     */
    fun logTriggerAlarm(
        userAction: String = "",
        ringId: Int = -1,
        timeCreate: String = "0700",
        repeatType: String = "none",
        isVibrate: Int = 1,
        alarmType: String = "default",
        shakeMission: Int = -1,
        triggerType: String? = null,
        snoozeCount: Int? = null,
        remainFreeSnooze: Int? = null,
        templateId: String? = null,
        generated_sound_id: String? = null
    ) {
        // Defaults stand in for values the caller leaves out: ringId -1, timeCreate "0700",
        // repeatType "none", isVibrate 1, alarmType "default" and shakeMission -1. The nullable
        // trailing fields are passed as null.
        sendBaseEvent(
            "ev2_g4_trigger_alarm",
            TriggerAlarmEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .userAction(userAction)
                .alarmType(alarmType)
                .ringId(ringId)
                .templateId(templateId)
                .generatedSoundId(generated_sound_id)
                .timeCreate(timeCreate)
                .triggerType(triggerType)
                .snoozeCount(snoozeCount)
                .remainFreeSnooze(remainFreeSnooze)
                .repeatType(repeatType)
                .isVibrate(isVibrate)
                .shakeMission(shakeMission)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs view all matched alarms event.
     */
    fun logViewAllMatches(
        fromUi: String,
        currentMatch: Int,
        filterType: String,
        selectCount: Int,
        saveStatus: Int,
        permissionDeny: Int
    ) {
        // Every value is required and sent as given with the shared user context.
        sendBaseEvent(
            "ev2_g4_view_all_matches",
            ViewAllMatchEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .fromUI(fromUi)
                .currentMatch(currentMatch)
                .filterType(filterType)
                .selectCount(selectCount)
                .saveStatus(saveStatus)
                .permissionDeny(permissionDeny)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs ad impression info event.
     */
    fun logAdImpressionInfo(
        adType: AdsType,
        adsPosition: String,
        impressionRevenue: Double,
        precision: Double,
        adsUnitId: String,
        adSourceName: String,
        adSourceInstanceName: String,
        showCount: Int
    ) {
        // Gated by adRecordEnabled, not adsEnabled, so impression info can be off while other ad
        // events are still sent.
        if (!adRecordEnabled) return
        sendBaseEvent(
            "ev2_g10_ad_impression_info",
            AdsImpressionInfoEvent.builder()
                .adsType(adType)
                .impressionRevenue(impressionRevenue)
                .precision(precision)
                .adsUnitId(adsUnitId)
                .adsPosition(adsPosition)
                .adsSourceName(adSourceName)
                .adsSourceInstanceName(adSourceInstanceName)
                .showCountAds(showCount)
                .cdpSessionId(sessionId)
                .segmentUser(segmentUser)
                .ageUser(ageUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs view request list event.
     */
    fun logViewRequestList(
        fromUI: String,
        processingCount: Int,
        finishedCount: Int,
        cancelCount: Int
    ) {
        // The three counts are passed as given; no totals are checked against each other.
        sendBaseEvent(
            "ev2_g4_view_request_list",
            ViewRequestListEvent.builder()
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .fromUI(fromUI)
                .processingCount(processingCount)
                .finishedCount(finishedCount)
                .cancelCount(cancelCount)
                .eventOrder(getEventOrder())
                .build()
        )
    }


    /**
     * Logs ad display/show event.
     */
    fun logAds(
        adType: AdsType,
        ad_unit_id: String,
        isLoadAd: StatusType,
        showStatusAds: StatusType,
        codeStatus: Int? = null,
        adPosition: String? = null,
        adIndex: Int? = null,
        firstShow: StatusType? = null,
        requestAd: StatusType? = null
    ) {
        // Same adsEnabled gate as logLoadAds and logRewardAd.
        if (!adsEnabled) return

        // requestAd is applied only when non-null, just as in logLoadAds.
        val builder = AdsEvent.builder()
            .ageUser(ageUser)
            .adsType(adType)
            .cdpSessionId(sessionId)
            .segmentUser(segmentUser)
            .codeStatus(codeStatus)
            .adsUnit(ad_unit_id)
            .loadAd(isLoadAd)
            .showAds(showStatusAds)
            .firstShow(firstShow)
            .adPosition(adPosition)
            .adIndex(adIndex)
            .eventOrder(getEventOrder())
            .apply { requestAd?.let { this.requestAd(it) } }

        // Not throttled, since the name lacks the "ev2_g2" prefix.
        sendBaseEvent("ev2_g1_ads_show", builder.build())
    }

    /**
     * Sends a base event to Firebase Analytics with filtering.
     */
    fun <T : BaseBuilder<T>, E : BaseEvent<T>> sendBaseEvent(eventName: String, event: E) {
        // Public, so callers may send any builder-made event under any name. Names starting with
        // "ev2_g2" are held to one send per second, as in shouldSendEvent.
        if (!shouldSendEvent(eventName)) {
            DebugLog.debug("Invalid: duplicate send BaseEvent $eventName")
            return
        }
        firebaseAnalytics.logEvent(eventName, event.toBundle())
        // As in sendProcessEvent, the stamp is recorded only after the event has been handed to
        // Firebase.
        lastSentTimes.put(eventName, System.currentTimeMillis())
    }

    /**
     * Logs ad click event.
     */
    fun logAdsClick(adUnit: String, adType: String, adPosition: String) {
        // The ad type is a plain String here, while the other ad events take an AdsType.
        sendBaseEvent(
            "ev2_g1_ads_click",
            AdsClickEvent.builder()
                .ageUser(ageUser)
                .adUnit(adUnit)
                .cdpSessionId(sessionId)
                .adType(adType)
                .adPosition(adPosition)
                .contentType(contentType)
                .segmentUser(segmentUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Sets a custom user property.
     * Truncates value to 36 chars if needed.
     */
    fun setUserProperty(name: String, value: String) {
        // Values longer than 36 characters are cut to their first 36; a 40-character value, for
        // example, keeps characters 1 to 36. Any exception from Firebase is caught and logged, so
        // a failed property never reaches the caller.
        try {
            var finalValue = value
            if (value.length > 36) {
                DebugLog.debug("EventTrackingManager ⚠️ [LIMIT EXCEEDED] UserProperty '$name' có giá trị vượt quá 36 ký tự ('$value'). Đã tự động cắt ngắn!")
                finalValue = value.take(36)
            }
            firebaseAnalytics.setUserProperty(name, finalValue)
            DebugLog.debug("EventTrackingManager ---> Set customUserProperties name: $name - value: $finalValue")
        } catch (e: Exception) {
            DebugLog.error("EventTrackingManager ---> Set customUserProperties error: ${e.message}", e)
        }
    }

    /**
     * Logs ad splash load event.
     */
    fun logAdLoadSplash(loadState: Int, timeLoad: Int) {
        // The load state and time are plain Ints, passed as given with the current content type.
        sendBaseEvent(
            "ev2_g10_ad_load_splash",
            AdsLoadSplashEvent.builder()
                .loadState(loadState)
                .timeLoad(timeLoad)
                .ageUser(ageUser)
                .cdpSessionId(sessionId)
                .contentType(contentType)
                .segmentUser(segmentUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Enables/disables ad recording.
     */
    fun setAdRecordEnabled(isRecord: Boolean) {
        // Only controls logAdImpressionInfo; it does not affect adsEnabled.
        adRecordEnabled = isRecord
    }

    /**
     * Logs AI feed browsing event.
     */
    fun logAiFeedBrowse(
        dataSource: Int, itemLoaded: Int, firstPlayWaitTime: Int, duration: Int
    ) {
        // Uses the tracker's contentType field alongside the feed values.
        sendBaseEvent(
            "ev2_g4_ai_feed_browse",
            AiFeedEvent.builder()
                .dataSource(dataSource)
                .itemsLoaded(itemLoaded)
                .firstPlayWaitTime(firstPlayWaitTime)
                .duration(duration)
                .contentType(contentType)
                .cdpSessionId(sessionId)
                .segmentUser(segmentUser)
                .ageUser(ageUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }


    /**
     * Sets the ad group and user property.
     */
    fun setAdGroup(adGroup: String) {
        // Stores the value and then pushes it as tp_adgroup, through setUserProperty's
        // 36-character cut.
        this.adGroup = adGroup
        setUserProperty("tp_adgroup", adGroup)
    }

    /**
     * Logs AI feed video playback event.
     */
    fun logAiFeedVideo(
        ringId: String?, templateId: String?, entryPoint: String?,
        feedIndex: Int?, playPercent: Int?, loopCount: Int?,
        typeMood: String?, storage: String?, waitTime: Int?
    ) {
        // Every field is nullable and passed as given.
        sendBaseEvent(
            "ev2_g4_ai_feed_video",
            AiFeedVideoEvent.builder()
                .ringId(ringId)
                .templateId(templateId)
                .entryPoint(entryPoint)
                .feedIndex(feedIndex)
                .playPercent(playPercent)
                .loopCount(loopCount)
                .typeMood(typeMood)
                .storage(storage)
                .waitTime(waitTime)
                .contentType(contentType)
                .cdpSessionId(sessionId)
                .segmentUser(segmentUser)
                .ageUser(ageUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Logs AI generation event.
     */
    fun logAiGenerate(
        entryPoint: String?, feedPosition: Int?, templateId: String?,
        hasCustomName: Int?, requestTime: Int?, requestStatus: Int?,
        apiCallTime: Int?, failReason: String?, retryCount: Int?,
        waitTime: Int?, createStatus: Int?, generateCount: Int?
    ) {
        // All twelve request fields are nullable and passed as given, followed by the shared user
        // context.
        sendBaseEvent(
            "ev2_g4_ai_generate",
            AiGenerateEvent.builder()
                .entryPoint(entryPoint)
                .feedPosition(feedPosition)
                .templateId(templateId)
                .hasCustomName(hasCustomName)
                .requestTime(requestTime)
                .requestStatus(requestStatus)
                .apiCallTime(apiCallTime)
                .failReason(failReason)
                .retryCount(retryCount)
                .waitTime(waitTime)
                .createStatus(createStatus)
                .generatedCount(generateCount)
                .contentType(contentType)
                .cdpSessionId(sessionId)
                .segmentUser(segmentUser)
                .ageUser(ageUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }


    /**
     * Sets the campaign and user property.
     */
    fun setCampaign(campaign: String) {
        // Stored locally and pushed as tp_campaign.
        this.campaign = campaign
        setUserProperty("tp_campaign", campaign)
    }

    /**
     * Logs alarm toggle event.
     */
    fun logAlarmToggle(
        toggleBy: String, alarmStatus: Int, fromUI: String, alarmType: String,
        moodName: String, repeatType: String, enableNormalCount: Int,
        enableMoodCount: Int, totalAlarmCount: Int
    ) {
        // Every argument is required; totalAlarmCount goes into totalCountAlarm.
        sendBaseEvent(
            "ev2_g4_alarm_toggle",
            AlarmToggleEvent.builder()
                .toggleBy(toggleBy)
                .alarmStatus(alarmStatus)
                .fromUI(fromUI)
                .alarmType(alarmType)
                .moodName(moodName)
                .repeatType(repeatType)
                .enableNormalCount(enableNormalCount)
                .enableMoodCount(enableMoodCount)
                .totalCountAlarm(totalAlarmCount)
                .ageUser(ageUser)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Sets the campaign ID and user property.
     */
    fun setCampaignId(campaignId: String) {
        // Stored locally and pushed as tp_campaignid.
        this.campaignId = campaignId
        setUserProperty("tp_campaignid", campaignId)
    }

    /**
     * Logs button click event.
     */
    fun logButtonClick(
        buttonName: String? = null,
        fromUI: String? = null,
        moodName: String? = null,
        snoozeIndex: Int? = null,
        snoozeCount: Int? = null,
        templateId: String? = null,
        feedPosition: Int? = null
    ) {
        // Every argument has a null default, so callers set only the fields that apply.
        sendBaseEvent(
            "ev2_g4_button_click",
            ButtonClickEvent.builder()
                .ageUser(ageUser)
                .buttonName(buttonName)
                .fromUI(fromUI)
                .templateId(templateId)
                .feedPosition(feedPosition)
                .snoozeIndex(snoozeIndex)
                .snoozeCount(snoozeCount)
                .moodName(moodName)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Sets the campaign name and user property.
     */
    fun setCampaignName(campaignName: String) {
        // Stored locally and pushed as tp_campaign_name.
        this.campaignName = campaignName
        setUserProperty("tp_campaign_name", campaignName)
    }

    /**
     * Sets the session ID for tracking.
     */
    fun setSessionId(sessionId: Long) {
        // Only events built after this call carry the new id. No user property is set for it.
        this.sessionId = sessionId
    }

    /**
     * Logs cancel IAP event.
     */
    fun logCancelIap(trackingIAP: TrackingIAP) {
        // Both cancelStatus and cancelType must be non-null; the !! operators throw a
        // NullPointerException when either is missing, before anything is sent.
        sendBaseEvent(
            "ev2_g4_cancel_iap",
            CancelIAPEvent.builder()
                .ageUser(ageUser)
                .cdpSessionId(sessionId)
                .cancelIAP(trackingIAP.cancelStatus!!)
                .segmentUser(segmentUser)
                .packTypeIAP(trackingIAP.cancelType!!)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Sets the city and user property.
     */
    fun setCity(city: String) {
        // Stored locally and pushed as tp_city.
        this.city = city
        setUserProperty("tp_city", city)
    }

    /**
     * Logs artist click event.
     */
    fun logClickArtist(
        artistId: Int?, artistName: String?, artistPosition: Int?,
        artistCount: Int?, keyword: String?, selectFrom: String?
    ) {
        // All values are nullable and passed as given.
        sendBaseEvent(
            "ev2_g3_click_artist",
            ClickArtistEvent.builder()
                .artistId(artistId)
                .artistName(artistName)
                .artistPosition(artistPosition)
                .artistCount(artistCount)
                .keyword(keyword)
                .selectFrom(selectFrom)
                .contentType(contentType)
                .cdpSessionId(sessionId)
                .segmentUser(segmentUser)
                .ageUser(ageUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Sets the region and user property.
     */
    fun setRegion(region: String) {
        // Stored locally and pushed as tp_region.
        this.region = region
        setUserProperty("tp_region", region)
    }

    /**
     * Logs create alarm event.
     */
    fun logCreateAlarm(
        fromUI: String = "",
        userAction: String = "",
        ringId: Int = -1,
        timeCreate: String = "0700",
        repeatType: String = "none",
        isVibrate: Int = 1,
        saveStatus: Int = 1,
        shakeMission: Int = -1,
        alarmStatus: Int = 0,
        appearOnTopPermission: Int = -1,
        templateId: String? = null
    ) {
        // Defaults mirror logTriggerAlarm where the fields overlap, and add saveStatus 1,
        // alarmStatus 0 and appearOnTopPermission -1.
        sendBaseEvent(
            "ev2_g4_create_alarm",
            CreateAlarmEvent.builder()
                .ageUser(ageUser)
                .fromUI(fromUI)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .userAction(userAction)
                .templateId(templateId)
                .ringId(ringId)
                .timeCreate(timeCreate)
                .repeatType(repeatType)
                .isVibrate(isVibrate)
                .shakeMission(shakeMission)
                .saveStatus(saveStatus)
                .alarmStatus(alarmStatus)
                .appearOnTopPermission(appearOnTopPermission)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Sets the content type.
     */
    fun setContentType(contentType: ContentType) {
        // Later events that read the field pick up the new value. logLoadAds uses its own
        // parameter instead, and logRewardAd always sends ContentType.ADS.
        this.contentType = contentType
    }

    /**
     * Logs create alarm mood event.
     */
    fun logCreateAlarmMood(
        fromUI: String, userAction: String, notificationPopup: Int,
        appearOnTopPermission: Int, moodName: String, sleepSoundId: String,
        wakeUpSoundId: String, isReminder: Int, isNote: Int,
        isSlider: Int, alarmStatus: Int, saveStatus: Int
    ) {
        // Every argument is required and sent as given with the shared user context.
        sendBaseEvent(
            "ev2_g4_create_alarm_mood",
            CreateAlarmMoodEvent.builder()
                .ageUser(ageUser)
                .fromUI(fromUI)
                .userAction(userAction)
                .notificationPopup(notificationPopup)
                .appearOnTopPermission(appearOnTopPermission)
                .moodName(moodName)
                .sleepSoundId(sleepSoundId)
                .wakeupSoundId(wakeUpSoundId)
                .isReminder(isReminder)
                .isNote(isNote)
                .isSlider(isSlider)
                .saveStatus(saveStatus)
                .alarmStatus(alarmStatus)
                .segmentUser(segmentUser)
                .cdpSessionId(sessionId)
                .eventOrder(getEventOrder())
                .build()
        )
    }

    /**
     * Sets the content group used to classify ring events.
     */
    fun setContentGroup(contentGroup: ContentGroupType) {
        // Affects how logDownload, logPlay and logFavorite place a ring's ringInGroup value,
        // starting from their next call.
        this.contentGroup = contentGroup
    }

    /**
     * Sets the country and user property.
     */
    fun setCountry(country: String) {
        // Stored locally and pushed as tp_country.
        this.country = country
        setUserProperty("tp_country", country)
    }

    /**
     * Sets the device ID and user property.
     */
    fun setDeviceId(deviceId: String) {
        // Stored locally and pushed as tp_device_id.
        this.deviceId = deviceId
        setUserProperty("tp_device_id", deviceId)
    }

    /**
     * Logs download event.
     */
    fun logDownload(ringtone: TrackingRing, downloadStateType: DownloadStateType) {
        // A ring with a null or empty id is skipped before a holder is borrowed, so nothing needs
        // recycling.
        if (!hasRingId(ringtone)) return

        // Pooled download event; the finally block recycles the holder on every path, including
        // the validation return below.
        val holder = DownloadEventHolder.obtain()
        try {
            val event = holder?.getEvent() as DownloadProcessEvent
            val prefs = TrackingPrefs.instance
            // This runs before validateRing, so the first-download mark is recorded whether or not
            // the event ends up being sent.
            prefs.markFirstDown(ringtone)

            // id!!.toInt() needs a numeric id string; a non-numeric id throws
            // NumberFormatException, which leaves this method after the finally block has run. A
            // null fromUI is sent as "none".
            event.contentType(contentType)
                .ageUser(ageUser)
                .userSegment(segmentUser)
                .hashtagName(ringtone.hashTagName)
                .inApp(ringtone.inApp)
                .homeType(ringtone.hometype)
                .id(ringtone.id!!.toInt())
                .cdpSessionId(sessionId)
                .storage(ringtone.storage)
                .fromUI(ringtone.fromUI ?: "none")
                .entryPoint(ringtone.entryPoint)
                .groupArtist(ringtone.groupArtist)
                .typeMood(ringtone.typeMood)
                .retryDown(ringtone.retryDown)
                .waitingTime(ringtone.waitingTimeDown)
                .isVip(ringtone.isVip)
                .eventOrder(getEventOrder())

            // Runs after the main fields are filled, because the check reads what the event now
            // holds; a rejected event still recycles its holder.
            if (!event.validateRing()) {
                DebugLog.debug("Invalid download home type")
                return
            }

            // One ringInGroup value fills a single field chosen by contentGroup: CATEGORY fills
            // groupCategory, COLLECTION fills groupCollection and HASHTAG fills groupHashtag.
            ringtone.ringInGroup?.let { ringInGroup ->
                when (contentGroup) {
                    ContentGroupType.CATEGORY -> event.groupCategory(ringInGroup)
                    ContentGroupType.COLLECTION -> event.groupCollection(ringInGroup)
                    ContentGroupType.HASHTAG -> event.groupHashtag(ringInGroup)
                }
            }

            // The download state is set only on events that passed validation.
            event.downloadState(downloadStateType)
            // Throttled by the "ev2_g2" prefix, so a second download event within 1000 ms of the
            // last one sent is dropped.
            sendProcessEvent("ev2_g2_down", event)
        } finally {
            holder?.recycle()
        }
    }

    /**
     * Adds ad revenue and updates user property.
     */
    fun addLtvAd(impressionRevenue: Double) {
        // The total is kept only in this instance, so it starts again from 0.0 for each new
        // tracker. It is sent as the Double's toString text, for example 0.5 and then 0.25 give
        // "0.75".
        ltvAdTotal += impressionRevenue
        setUserProperty("tp_ltv_ad_n", ltvAdTotal.toString())
        DebugLog.debug("TP-EventTracking ---> updateLtvAd $ltvAdTotal")
    }

    /**
     * Logs ringtone play event.
     */
    fun logPlay(
        ringtone: TrackingRing,
        onBackground: StatusType? = StatusType.NOK,
        playAction: String? = null,
        abTest: Int? = null
    ) {
        // The same ring-id gate as logDownload, checked before a holder is borrowed.
        if (!hasRingId(ringtone)) return

        val holder = PlayEventHolder.obtain()
        try {
            val event = holder?.getEvent() as PlayProcessEvent
            // The first-play mark is recorded before the validation below, so it happens even if
            // the play event is rejected.
            TrackingPrefs.instance.markFirstPlay(ringtone)

            // As in logDownload, the id must parse as an Int and a null fromUI is sent as "none".
            event.contentType(contentType)
                .ageUser(ageUser)
                .userSegment(segmentUser)
                .hashtagName(ringtone.hashTagName)
                .isAutoplay(ringtone.isAutoPlay())
                .abTest(abTest)
                .id(ringtone.id!!.toInt())
                .homeType(ringtone.hometype)
                .storage(ringtone.storage)
                .retryPlay(ringtone.retryPlay)
                .cdpSessionId(sessionId)
                .playAction(playAction)
                .inDetail(ringtone.inDetail)
                .fromUI(ringtone.fromUI ?: "none")
                .entryPoint(ringtone.entryPoint)
                .groupArtist(ringtone.groupArtist)
                .templateId(ringtone.templateId)
                .typeMood(ringtone.typeMood)
                .inApp(ringtone.inApp)
                .isVip(ringtone.isVip)
                .eventOrder(getEventOrder())

            // This line only writes a debug message; it changes nothing in the event.
            ringtone.contentType?.let { DebugLog.debug("Update contentType = Ring AI") }

            // pageIndex is set only when the ring is not shown in detail, that is when inDetail
            // equals StatusType.NOK.
            if (ringtone.inDetail == StatusType.NOK) {
                event.pageIndex(ringtone.pageindex)
            }

            // Same mapping of ringInGroup to a group field as in logDownload.
            ringtone.ringInGroup?.let { ringInGroup ->
                when (contentGroup) {
                    ContentGroupType.CATEGORY -> event.groupCategory(ringInGroup)
                    ContentGroupType.COLLECTION -> event.groupCollection(ringInGroup)
                    ContentGroupType.HASHTAG -> event.groupHashtag(ringInGroup)
                }
            }

            // The play check runs only when playState is null; a ring with any playState skips
            // validation and is sent.
            if (ringtone.playState == null && !event.validateRingPLay(ringtone)) {
                DebugLog.debug("Invalid play time or duration or ring id or home type")
                return
            }

            // Copies further ring data into the event, after validation and before sending.
            event.updateTrackingRing(ringtone)

            // Throttled by the "ev2_g2" prefix to one play event per second.
            sendProcessEvent("ev2_g2_play", event)
        } finally {
            holder?.recycle()
        }
    }

    /**
     * Adds IAP revenue and updates user property.
     */
    fun addLtvIap(revenueIap: Double) {
        // Summed in memory like addLtvAd and pushed as tp_ltv_iap_n.
        ltvIapTotal += revenueIap
        setUserProperty("tp_ltv_iap_n", ltvIapTotal.toString())
        DebugLog.debug("TP-EventTracking ---> updateLtvAd $ltvIapTotal")
    }

    /**
     * Sets the network and user property.
     */
    fun setNetwork(network: String) {
        // Stored locally and pushed as tp_network.
        this.network = network
        setUserProperty("tp_network", network)
    }

    /**
     * Logs setting ringtone event.
     */
    fun logSetting(ringtone: TrackingRing, settingStateType: SettingStateType) {
        // Same ring-id gate as logDownload and logPlay.
        if (!hasRingId(ringtone)) return

        val holder = SettingEventHolder.obtain()
        try {
            val event = holder?.getEvent() as SettingProcessEvent
            // fromUI is passed as given, with no "none" fallback as in download and play; the id
            // must still parse as an Int.
            event.contentType(contentType)
                .ageUser(ageUser)
                .userSegment(segmentUser)
                .cdpSessionId(sessionId)
                .homeType(ringtone.hometype)
                .hashtagName(ringtone.hashTagName)
                .typeMood(ringtone.typeMood)
                .id(ringtone.id!!.toInt())
                .inApp(ringtone.inApp)
                .fromUI(ringtone.fromUI)
                .entryPoint(ringtone.entryPoint)
                .groupArtist(ringtone.groupArtist)
                .isVip(ringtone.isVip)
                .eventOrder(getEventOrder())

            // A rejected event returns inside the try, so its holder is still recycled.
            if (!event.validateRing()) {
                DebugLog.debug("Invalid setting home type")
                return
            }

            // The set type and setting state are added only to events that passed validation.
            event.setType(ringtone.setRingType)
            event.settingState(settingStateType)
            // Throttled by the "ev2_g2" prefix to one setting event per second.
            sendProcessEvent("ev2_g2_setting", event)
        } finally {
            holder?.recycle()
        }
    }

    /**
     * Logs favorite event.
     */
    fun logFavorite(ringtone: TrackingRing, statusType: StatusType, fromUI: String) {
        // Same ring-id gate, but this method builds a fresh event instead of borrowing a pooled
        // one. The id is passed as the raw string rather than converted to an Int.
        if (!hasRingId(ringtone)) return

        val builder = FavoriteEvent.builder()
            .id(ringtone.id)
            .contentType(contentType)
            .hashtagName(ringtone.hashTagName)
            .typeMood(ringtone.typeMood)
            .cdpSessionId(sessionId)
            .status(statusType)
            .fromUI(fromUI)
            .entryPoint(ringtone.entryPoint)
            .groupArtist(ringtone.groupArtist)
            .segmentUser(segmentUser)
            .ageUser(ageUser)
            .eventOrder(getEventOrder())

        // Only CATEGORY and COLLECTION fill a group field here; HASHTAG falls through to the empty
        // branch, so its ringInGroup value is not sent.
        ringtone.ringInGroup?.let { ringInGroup ->
            when (contentGroup) {
                ContentGroupType.CATEGORY -> builder.groupCategory(ringInGroup)
                ContentGroupType.COLLECTION -> builder.groupCollection(ringInGroup)
                else -> {}
            }
        }

        // Throttled by the "ev2_g2" prefix to one favorite event per second.
        sendBaseEvent("ev2_g2_favorite", builder.build())
    }

    /**
     * Sets the segment user when the given value is not empty.
     */
    fun setSegmentUser(segmentUser: String) {
        // An empty string leaves the current segment in place, for example the starting "none". No
        // user property is set for the segment.
        if (segmentUser.isNotEmpty()) {
            this.segmentUser = segmentUser
        }
    }

    /**
     * Logs first eCPM event.
     */
    fun logFirstEcpm(firstEcpm: Double, adsType: String) {
        // The eCPM value and ads type are sent with the shared user context; not throttled.
        sendBaseEvent(
            "ev2_g10_first_ecpm",
            FirstEcpmEvent.builder()
                .adsType(adsType)
                .firstEcpm(firstEcpm)
                .cdpSessionId(sessionId)
                .segmentUser(segmentUser)
                .ageUser(ageUser)
                .eventOrder(getEventOrder())
                .build()
        )
    }


    /**
     * Sets the start by notify and user property.
     */
    fun setStartByNotify(startByNotify: String) {
        // Stored locally and pushed as tp_start_by_noti.
        this.startByNotify = startByNotify
        setUserProperty("tp_start_by_noti", startByNotify)
    }

    companion object
}
