package com.lorbevel.best_ringtone.free2017.data

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.lorbevel.best_ringtone.free2017.data.model.AppResponse
import com.tp.inappbilling.utils.SingleLiveEvent
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import java.util.concurrent.atomic.AtomicBoolean

class AppSessionMng {
    /**
     * A stand-in for the app's own key, which the first commit leaves out. It has the shape
     * ServerUrls cuts it at: the name before a "v", the version, then "sec".
     */
    val apiKey: String = "localringtonev1sec"

    /** The app id the servers take as appid: the api key. */
    val appId: String
        get() = apiKey

    companion object {
        private var current: AppSessionMng? = null
        fun getInstance(): AppSessionMng {
            if (current == null) {
                current = AppSessionMng()
            }
            return current as AppSessionMng
        }

        @get:JvmName("instance")
        val instance: AppSessionMng
            get() = getInstance()
    }

    var apiKeyBase: String = "YOUR_API_KEY_BASE"
    var allApps = listOf<AppResponse.App>()
        private set
    var visibleApps = listOf<AppResponse.App>()
        private set
    val appsLiveData = MutableLiveData<List<AppResponse.App>>()

    var enabled = false
    private var active: Boolean = false
    var count: Int = 0
    var currentType: String = UIType.HOME.value
        private set
    var startup: Boolean = true
    var label = ""
    var autoPlay = true
    var lastType: String = UIType.NONE.value
        private set
    private var previousType: String = UIType.HOME.value
    var source = ""
    var subtitleHint: String? = null
    var sourceTagValue: String = ""
    var fetching: Boolean = false
    var dirty: Boolean = false
    var limit: Int = 200
    var token = ""
    val firstLaunch = true
    var interstitialEnabled = true
    val lock: AtomicBoolean = AtomicBoolean(true)
    val progress: MutableLiveData<Int> = MutableLiveData(0)
    val dismissEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private var screenNames: MutableList<ScreenName> = ArrayList()
    var saleOffPercentText: SpannableString? = null
    var index = 0
    var shown: Boolean = false
    var fromCache = false
    val ready: Boolean = false
    var callback: (() -> Unit)? = null
    var paused: Boolean = false
    var refreshing: Boolean = false
    var visible = false
    var locked = false
    var pending: Boolean = false
    var errorMessage: String? = null
    var premium: Boolean = false
    val pendingState: MutableLiveData<Boolean> = MutableLiveData()
    private val loading: AtomicBoolean = AtomicBoolean(false)
    var lastMessage: String = ""
    var sessionId: String = ""
    val resultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var title: String? = null
    var tooltip: String? = null
    var subtitle: String? = null
    var splashShown: Boolean = false
    var running: Boolean = false
    var busy: Boolean = false
    var timestamp: Long = 0

    /**
     * Only session-scoped state is cleared. allApps, appsLiveData and the current and previous
     * types keep their values.
     */
    // Session state that the screens set and the tracking reads.
    var caption: String? = null
    var currentHashtag: String? = null
    var currentScreen: String = ""
    var searchType: String = ""
    var openSource: String = ""
    var notifySource: String = ""
    var inApp: Boolean = false
    var hasCountry: Boolean = false
    var canRequestAd: Boolean = false
    var canRequestAds: Boolean = false
    var supportTrackingLoadApi: Boolean = false
    val flagDialogCheckNetwork: AtomicBoolean = AtomicBoolean(false)
    val showingDialogNetwork: AtomicBoolean = AtomicBoolean(false)
    val pendingSaleOffEvent: MutableLiveData<Boolean> = MutableLiveData()
    val purchaseSuccessEvent: MutableLiveData<Boolean> = MutableLiveData()

    /** The session was opened from a notification: its source is still set. */
    fun isOpenedFromNotify(): Boolean = notifySource.isNotEmpty()

    /** The sale-off alert that waited while the app was in the background has been handled. */
    fun setShowSaleOffPending(pending: Boolean) {
        pendingSaleOffEvent.postValue(pending)
    }

    fun clearAll() {
        visibleApps = listOf()
        busy = false
        running = false
        pending = false
        screenNames = ArrayList()
        loading.set(false)
        lastMessage = ""
    }


    /**
     * Goes back just one step, to the type saved by the latest updateType. A second call returns
     * to the same type.
     */
    fun resetType() {
        currentType = previousType
        lastType = currentType
    }

    fun updateType(enumFrom: String) {
        // Must be saved before currentType is overwritten, or resetType would have nothing to
        // restore.
        previousType = currentType
        currentType = enumFrom
        lastType = enumFrom
    }

    fun resetProgress() {
        active = false
        progress.value = 0
    }

    fun updateApps(moreAppList: List<AppResponse.App>): List<AppResponse.App> {
        // Empty input returns early, so allApps, visibleApps and the LiveData keep their earlier
        // values. For example, five apps in gives one visible app out.
        if (moreAppList.isEmpty()) {
            return listOf()
        }
        allApps = moreAppList
        // keeps at most one app from the processed list
        visibleApps = moreAppList.shuffled().subList(
            0, moreAppList.size.coerceAtMost(1)
        )
        // postValue works off the main thread. Observers get the value later on the main thread,
        // and only the last of quick successive posts.
        appsLiveData.postValue(visibleApps)
        return visibleApps
    }
}
