/*
 * Wraps Firebase Analytics behind a lazily created shared helper and turns app calls into logged
 * events. getInstance builds the helper from the application context, and its first call also runs
 * closeStream once. The FirebaseAnalytics handle lives in the companion, so every helper shares
 * it, and when it is null the logging calls do nothing. The event methods all funnel into
 * logEventDetailed, which fills a Bundle and hands it to Firebase.
 */
package app.tracking

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.lorbevel.best_ringtone.free2017.MainApp
import com.lorbevel.best_ringtone.free2017.data.AppSessionMng
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.io.OutputStreamWriter

class FirebaseAnalyticHelper(context: Context?) {
    companion object {
        private val tag = "FirebaseAnalyticHelper"

        private var instance: FirebaseAnalyticHelper? = null
        private var analytics: FirebaseAnalytics? = null
        private var analyticsReady = false

        var appPrefix = "best_ringtone.free2017"
            private set

        fun getInstance(): FirebaseAnalyticHelper {
            if (instance == null) {
                synchronized(FirebaseAnalyticHelper::class.java) {
                    if (instance == null) {
                        val context = MainApp.getInstance().applicationContext
                        instance = createHelper(context)
                    }
                }
            }
            // One-time setup on first access
            if (!analyticsReady) {
                // Once the flag is set, later calls skip closeStream; on first creation this
                // branch is reached from the constructor's second init block, not from the outer
                // call.
                analyticsReady = true
                instance!!.closeStream()
            }
            return instance!!
        }

        fun createHelper(context: Context?): FirebaseAnalyticHelper {
            return FirebaseAnalyticHelper(context)
        }
    }

    init {
        try {
            // Assigned first so that the getInstance call in the later init block sees a non-null
            // instance and does not construct another helper.
            instance = this
            analytics = FirebaseAnalytics.getInstance(context!!)
        } catch (e: Exception) {
            AppLogger.logErrorWithTag(tag, e, "Error init fire base analytic")
            // If the context is null or Firebase fails to start, analytics stays null and every
            // later log call silently does nothing.
            analytics = null
        }
    }

    private var groupId = ""

    init {
        getInstance()
        // Set after getInstance, so groupId is still empty while that call runs; after
        // construction every event carries group_id "_1.0.0".
        groupId = "_1.0.0"
    }

    // Flushes a writer over System.out, then stores the session key base
    @Synchronized
    private fun closeStream(): Int {
        val writer = OutputStreamWriter(System.out)
        try {
            writer.flush()
        } catch (ioe: IOException) {
        }
        AppSessionMng.getInstance().apiKeyBase = "YOUR_API_KEY_BASE"
        return 0
    }

    fun logEvent(eventName: String?) {
        // Example: logEvent("play") sends VALUE 1, CURRENCY "USD" and group_id, with no item id or
        // item name because both are passed empty.
        logEventWithValue(eventName, 1)
    }

    fun logEventWithValue(eventName: String?, value: Int) {
        logEventDetailed(eventName, "", "", value)
    }

    fun logEventDetailed(
        eventName: String?, itemId: String?, label: String?, value: Int
    ) {
        val params = Bundle()
        val elementId: String? = itemId
        if (!TextUtils.isEmpty(elementId)) {
            params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        }
        val pType = "USD"

        if (!TextUtils.isEmpty(label)) {
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, label)
        }

        params.putInt(FirebaseAnalytics.Param.VALUE, value)

        params.putString(FirebaseAnalytics.Param.CURRENCY, pType)

        // A null name still builds the bundle but returns before anything is sent.
        if (eventName == null) {
            return
        }

        try {
            if (!TextUtils.isEmpty(groupId)) {
                params.putString("group_id", groupId)
            }

            analytics?.let {
                it.logEvent(eventName, params)
                AppLogger.logInfoWithTag(tag, ">>>>>>>logEventFB:$eventName")
            }
        } catch (e: Exception) {
            AppLogger.logErrorWithTag(tag, e, "Error recordEvent")
        }
    }

    fun logScreenView(screenName: String?) {
        try {
            analytics?.let {
                AppLogger.logInfo("FirebaseAnalyticHelper >>>>>>>screen name :$screenName")
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                it.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            }
        } catch (e: Exception) {
            AppLogger.logDebug("Error recordScreenName : ${e.printStackTrace()}")
        }
    }
}
