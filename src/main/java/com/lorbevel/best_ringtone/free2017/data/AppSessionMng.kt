package com.lorbevel.best_ringtone.free2017.data

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.lorbevel.best_ringtone.free2017.data.model.AppResponse
import com.lorbevel.best_ringtone.free2017.listener.SingleLiveEvent
import com.tp.tracking.event.ScreenName
import com.tp.tracking.event.UIType
import kotlin.collections.w_2
import math.MathUtil
import java.util.concurrent.atomic.AtomicBoolean

class AppSessionMng {
    val apiKey: String = "YOUR_API_KEY"

    companion object {
        private var instance: AppSessionMng? = null
        fun getInstance(): AppSessionMng {
            if (instance == null) {
                instance = AppSessionMng()
            }
            return instance as AppSessionMng
        }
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
    var sourceTag: String = ""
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
    var spannedText: SpannableString? = null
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
        visibleApps = w_2.f(moreAppList).subList(
            0, MathUtil
                .coerceAtMost(
                    moreAppList.size, 1
                )
        )
        // postValue works off the main thread. Observers get the value later on the main thread,
        // and only the last of quick successive posts.
        appsLiveData.postValue(visibleApps)
        return visibleApps
    }
}
