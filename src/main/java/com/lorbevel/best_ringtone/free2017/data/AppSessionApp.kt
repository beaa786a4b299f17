package com.lorbevel.best_ringtone.free2017.data

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.billing.model.UserSubscription
import app.prefs.RingtonePreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.model.CategoryOnboardItem
import com.lorbevel.best_ringtone.free2017.data.model.HomepageResult
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.data.model.UpdateType
import com.lorbevel.best_ringtone.free2017.data.model.UserProfileModel
import com.lorbevel.best_ringtone.free2017.repository.readJsonAsset
import com.lorbevel.best_ringtone.free2017.ui.ai.AiListItem
import com.lorbevel.best_ringtone.free2017.utils.AppConstants
import com.tp.tracking.event.ScreenName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The session state of the running app, held by one app-wide instance (AppModule.provideAppSession,
 * MainApp.appSessionApp). Nothing here is saved: a new process starts a new session.
 */
class AppSessionApp {

    // ---- Config, as the splash screen loads it ----
    var isLoadConfigDone: Boolean = false
    var onScheduleNotifyOppo: Boolean = true
    var timeLoadConfig: Int = 10000
    var timeDelaySplash: Long = 0L
    var timerCheckAds: Long = 0L
    var countShowNativeSplash: Int = 5
    var requireSwitchApp: Boolean = false
    var packageNameSwitchApp: String = ""
    var fcmToken: String = ""
    var detailVipType: Int = 0
    var popupExplainState: Int = 0
    var firstLaunch: Boolean = true

    @get:JvmName("countryCodeValue")
    var countryCode: String = ""

    fun getCountryCode(): String = countryCode

    /** Remote config's switch for ads; when it is off the screens treat the user as ad-free. */
    var onAdsRemoteConfig: Boolean = true

    val dismissEvent: Boolean get() = onAdsRemoteConfig
    val isValidApp: Boolean get() = onAdsRemoteConfig
    val isOpenFirstAppOpenAd: Boolean get() = onAdsRemoteConfig
    fun isAdsEnabled(): Boolean = onAdsRemoteConfig
    fun isMonetizationEnabled(): Boolean = onAdsRemoteConfig
    fun isAppInitialized(): Boolean = onAdsRemoteConfig

    private val readyState = MutableStateFlow<Int?>(null)

    /** Emits 1 once the config is saved. */
    val readyStateFlow: StateFlow<Int?> get() = readyState

    /** Set by the splash view model and by the splash screen when the config is saved. */
    var isSaveConfigDone: Boolean = false
        set(value) {
            field = value
            if (value) readyState.value = 1
        }
    var isConfigSaved: Boolean
        get() = isSaveConfigDone
        set(value) {
            isSaveConfigDone = value
        }

    /** 1 once the config is saved, else 0. */
    val isReady: Int get() = if (isSaveConfigDone) 1 else 0

    fun popupExplainState(): Int = popupExplainState

    // ---- User ----
    var userSegment: Int = 0
    var iapSegment: String = ""
    var ageUserDefault: String = ""

    fun saveAgeUser(age: String) {
        ageUserDefault = age
    }

    fun setUserAge(age: String) = saveAgeUser(age)

    private val subscription = MutableLiveData<UserSubscription>()

    fun purchaseHistoryLiveData(): MutableLiveData<UserSubscription> = subscription
    fun getUserSubscriptionLiveData(): LiveData<UserSubscription> = subscription
    fun getSubscriptionState(): LiveData<UserSubscription> = subscription

    private val currencyRates = mutableMapOf<String, Float>()

    /** Currency units per US dollar, by currency code. */
    fun exchangeRates(): MutableMap<String, Float> = currencyRates
    fun getCurrencyRates(): Map<String, Float> = currencyRates

    private var appUpdateVersion: String = ""
    var updateAvailable: Boolean = false
    fun getAppUpdateVersion(): String = appUpdateVersion
    fun isUpdateAvailable(): Boolean = updateAvailable

    private var foreground = false
    fun setForeground(value: Boolean) {
        foreground = value
    }

    fun isAppInForeground(): Boolean = foreground

    // ---- Profile updates ----
    private val sentUpdates = mutableSetOf<UpdateType>()

    fun isSent(type: UpdateType): Boolean = synchronized(sentUpdates) { type in sentUpdates }

    fun markSent(type: UpdateType, value: Boolean) = synchronized(sentUpdates) {
        if (value) sentUpdates.add(type) else sentUpdates.remove(type)
    }

    private val userProfile = MutableStateFlow<UserProfileModel?>(null)

    /** The latest play that counts for the user profile (null until the first one). */
    fun isStartup(): Flow<UserProfileModel?> = userProfile

    fun updateUserProfile(profile: UserProfileModel) {
        userProfile.value = profile
    }

    /** A play past half of the ringtone. */
    fun updatePreferences(preferences: RingtonePreferences) {
        preferences.totalCountPlay += 1
    }

    /** A favourite. */
    fun syncWithPreferences(preferences: RingtonePreferences) {
        preferences.totalCountFavorite += 1
    }

    /** A download. */
    fun saveSession(preferences: RingtonePreferences) {
        preferences.totalCountDown += 1
    }

    /** A ringtone set. */
    fun updateSessionPreferences(preferences: RingtonePreferences) {
        preferences.totalCountSet += 1
    }

    // ---- Notification, request and alarm sources ----
    private var notiType: String = ""

    /** The notiType of the push that opened the app, such as "request_ringtone_ready". */
    fun setNotiType(type: String) {
        notiType = type
    }

    val currentRequestState: String get() = notiType
    fun getRequestReadyAction(): String = notiType
    fun getLabel(): String = notiType

    private val refreshRequest = MutableStateFlow(false)
    fun getRefreshRequestFlow(): Flow<Boolean> = refreshRequest

    private var requestTrackingInfo: RequestTrackingInfo? = null
    fun getRequestTrackingInfo(): RequestTrackingInfo? = requestTrackingInfo
    fun setRequestTrackingInfo(info: RequestTrackingInfo?) {
        requestTrackingInfo = info
    }

    /** The screen a ringtone request is opened from. */
    fun setRequestFrom(from: String) {
        requestTrackingInfo = RequestTrackingInfo(from)
    }

    var fullScreenType: String = ""
    private var openFromScreen: String = ""
    fun setOpenFromScreen(screen: String) {
        openFromScreen = screen
    }

    private var requestOpenAlarm = false
    fun setRequestOpenAlarm(value: Boolean) {
        requestOpenAlarm = value
    }

    /** Whether the user asked to explore alarms from the detail screen; clears the request. */
    fun resetProgress(): Boolean = requestOpenAlarm.also { requestOpenAlarm = false }

    /** Where the current alarm flow was opened from ("bottom_sheet", "list_content", ...). */
    var sessionId: String = ""
    var locked: Boolean = false
    fun setSource(source: String) {
        sessionId = source
    }

    fun getFromUi(): String = sessionId
    fun trackingSource(): String? = sessionId
    fun currentFlowPlay(): String = sessionId

    // ---- Screens ----
    private var currentScreen: ScreenName? = null
    fun setCurrentScreen(screen: ScreenName) {
        currentScreen = screen
    }

    fun setScreenName(screen: ScreenName) = setCurrentScreen(screen)
    fun trackScreen(screen: ScreenName) = setCurrentScreen(screen)
    fun logScreen(screen: ScreenName) = setCurrentScreen(screen)

    private fun leaveScreen() {
        currentScreen = null
    }

    fun endSession() = leaveScreen()
    fun clearSearchSession() = leaveScreen()
    fun onBackNavigated() = leaveScreen()
    fun onExitListDetail() = leaveScreen()
    fun notifyBackPressed() = leaveScreen()
    fun resetInterCount() = leaveScreen()
    fun resetBackCounter() = leaveScreen()

    /** Leaving a collection or category list ends its play-all or shuffle. */
    fun resetCollectionSession() {
        playMode = AppConstants.PlayMode.NORMAL
        currentPlaylist = null
        leaveScreen()
    }

    fun onLeaveCategory() = resetCollectionSession()

    private var collectionOpened = false
    fun isCollectionOpened(): Boolean = collectionOpened
    fun setCollectionOpened(value: Boolean) {
        collectionOpened = value
    }

    private var openShowTopic = true
    fun isOpenShowTopic(): Boolean = openShowTopic
    fun setOpenShowTopic(value: Boolean) {
        openShowTopic = value
    }

    /** The hashtags of the ringtone in detail that DialogAnotherTopic offers. */
    val callback = MutableLiveData<List<ObjectHashtagByTypeJson.TopicModel>>()
    fun getTopicList(): LiveData<List<ObjectHashtagByTypeJson.TopicModel>> = callback

    private var tooltipPlayAllShown = false
    fun isShowedTooltipPlayAll(): Boolean = tooltipPlayAllShown
    fun setShowedTooltipPlayAll(value: Boolean) {
        tooltipPlayAllShown = value
    }

    private var playFloatingHintShown = false
    fun isPlayFloatingHintShown(): Boolean = playFloatingHintShown
    fun setPlayFloatingHintShown(value: Boolean) {
        playFloatingHintShown = value
    }

    /** How long the list screens wait for data before they offer the network check. */
    val countDownMillis: Long get() = timeLoadConfig.toLong()
    fun getCountDownTime(): Long = countDownMillis
    fun getCountdownMillis(): Long = countDownMillis
    fun getKeywordTimeoutMillis(): Long = countDownMillis
    fun getLoadTimeoutMillis(): Long = countDownMillis
    fun I(): Long = countDownMillis

    // ---- Home ----
    var clickSession: String = "0"

    @get:JvmName("homepageResultValue")
    var homepageResult: HomepageResult? = null

    fun getHomepageResult(): HomepageResult? = homepageResult

    /** Where the home list came from, for the homepage event. */
    val homepageDisplay = HomeLoadSource()
    fun getHomeLoadSource(): HomeLoadSource = homepageDisplay

    private var homeLoaded = false
    fun setHomeLoaded(value: Boolean) {
        homeLoaded = value
    }

    private val firstLoad = AtomicBoolean(true)

    /** True for the first home load of the session only. */
    fun isFirstLoad(): Boolean = firstLoad.getAndSet(false)

    /** The home ringtones of this session. */
    @Volatile
    var ringtones: List<Ringtone> = emptyList()
        private set

    fun saveRingtones(list: List<Ringtone>) {
        ringtones = list
    }

    fun setHomeRingtones(list: List<Ringtone>, loaded: Boolean) {
        ringtones = list
        homeLoaded = loaded
    }

    fun updateRingtones(list: List<Ringtone>, loaded: Boolean) = setHomeRingtones(list, loaded)

    /** Fills the home ringtones from a bundled asset (a JSON list of ringtones). */
    fun loadFromFile(fileName: String) {
        val json = readJsonAsset(MainApp.appContext, fileName)
        if (json.isEmpty()) return
        runCatching {
            Gson().fromJson<List<Ringtone>>(json, object : TypeToken<List<Ringtone>>() {}.type)
        }.getOrNull()?.let { ringtones = it }
    }

    /** A bundled asset as text, or null when it is missing or empty. */
    fun readJsonFile(context: Context, fileName: String): String? =
        readJsonAsset(context, fileName).ifEmpty { null }

    private var homePageId: String = ""
    val pageId: String get() = homePageId
    fun setPageId(id: String?) {
        homePageId = id.orEmpty()
    }

    private var loadMoreEnabled = false
    fun setLoadMoreEnabled(value: Boolean) {
        loadMoreEnabled = value
    }

    private var categoriesOnboard: List<CategoryOnboardItem> = emptyList()
    fun setCategoriesOnboard(list: List<CategoryOnboardItem>?) {
        categoriesOnboard = list.orEmpty()
    }

    fun setOnboardingCategories(list: List<CategoryOnboardItem>?) = setCategoriesOnboard(list)
    fun getCategoryOnboardList(): List<CategoryOnboardItem> = categoriesOnboard
    fun getCategoryOnboardItems(): List<CategoryOnboardItem> = categoriesOnboard

    // ---- Playing ----
    private var playMode = AppConstants.PlayMode.NORMAL
    fun getPlayMode(): AppConstants.PlayMode = playMode
    fun getPlayActionMode(): AppConstants.PlayMode = playMode
    fun setPlayMode(mode: AppConstants.PlayMode) {
        playMode = mode
    }

    private var currentPlaylist: List<Ringtone>? = null
    fun setCurrentPlaylist(list: List<Ringtone>?) {
        currentPlaylist = list
    }

    /** The list the detail screen pages through, and the ringtone it opens on. */
    private val ringtoneList = MutableStateFlow<List<Ringtone>>(emptyList())
    fun getRingtoneList(): List<Ringtone> = ringtoneList.value
    fun getRingtoneListFlow(): Flow<List<Ringtone>> = ringtoneList
    fun setRingtoneList(list: List<Ringtone>) {
        ringtoneList.value = list
    }

    fun setListRingtone(list: List<Ringtone>) = setRingtoneList(list)

    private var currentRingtone = Ringtone()
    fun getCurrentRingtone(): Ringtone = currentRingtone
    fun getLastRingtone(): Ringtone = currentRingtone
    fun setCurrentRingtone(ringtone: Ringtone) {
        currentRingtone = ringtone
    }

    /** A list item that is a ringtone (not an ad or a placeholder row) can open detail and play. */
    fun canShowDetail(ringtone: Ringtone, fromList: Boolean): Boolean = ringtone.id.isNotEmpty()
    fun canPlayRingtone(ringtone: Ringtone, fromList: Boolean): Boolean = ringtone.id.isNotEmpty()

    /** The category whose ringtones play now; the player's events name it as their group. */
    var categorySessionId: String = ""
        private set
    private var categoryName: String = ""
    fun setCategoryId(id: String) {
        categorySessionId = id
    }

    fun setCategoryPlayingId(id: String) = setCategoryId(id)
    fun setCurrentCategoryId(id: String) = setCategoryId(id)
    fun setCurrentCategoryName(name: String) {
        categoryName = name
    }

    /** Ids of the ringtones played (past 40%) in the current category or collection list. */
    private val playedIds = LinkedHashSet<String>()
    fun markPlayedInList(id: String) = synchronized(playedIds) { playedIds.add(id) }
    fun getPlayedList(): List<String> = synchronized(playedIds) { playedIds.toList() }
    fun getPlayedRingtones(): List<String> = getPlayedList()
    fun resetPlayedList() = synchronized(playedIds) { playedIds.clear() }
    fun clearPlayedRingtones() = resetPlayedList()

    // ---- AI feed: its items, the position shown and the key of the item there ----
    private var aiFeedItems: List<AiListItem> = emptyList()
    private var aiFeedIndex = 0
    private var aiFeedKey = ""
    fun getAiFeedItems(): List<AiListItem> = aiFeedItems
    fun setAiFeedItems(items: List<AiListItem>) {
        aiFeedItems = items
    }

    fun getAiFeedIndex(): Int = aiFeedIndex
    fun setAiFeedIndex(index: Int) {
        aiFeedIndex = index
    }

    fun getLastAiFeedItemKey(): String = aiFeedKey
    fun setLastAiFeedItemKey(key: String) {
        aiFeedKey = key
    }
}

/** The home list's sources: first and added display ("db", "s3", "offline", "default"), retry. */
class HomeLoadSource {
    private var firstDisplay = ""
    private var addDisplay = ""
    private var retryCount = 0
    val first: String get() = firstDisplay
    val add: String get() = addDisplay
    val retry: Int get() = retryCount
    fun setFirst(value: String) {
        firstDisplay = value
    }

    fun setAdd(value: String) {
        addDisplay = value
    }

    fun setRetry(value: Int) {
        retryCount = value
    }
}

/** Where a ringtone request was opened from, for its tracking event. */
class RequestTrackingInfo(val openRequestFrom: String)
