// Stand-in for the TikTok Business SDK (com.tiktok:tiktok-business-android-sdk), which the
// registry does not serve. It checks the config it is given and keeps the tracked events in
// memory; nothing is sent.
package com.tiktok

import android.content.Context
import com.tiktok.appevents.base.TTAdRevenueEvent

object TikTokBusinessSdk {
    interface TTInitCallback {
        fun success()
        fun fail(code: Int, msg: String)
    }

    class TTConfig(val context: Context, val accessToken: String) {
        var appId: String = ""
            private set
        var ttAppId: String = ""
            private set

        fun setAppId(appId: String): TTConfig = apply { this.appId = appId }
        fun setTTAppId(ttAppId: String): TTConfig = apply { this.ttAppId = ttAppId }
    }

    private var config: TTConfig? = null
    private val events = ArrayList<TTAdRevenueEvent>()

    fun initializeSdk(config: TTConfig, callback: TTInitCallback) {
        if (config.accessToken.isEmpty() || config.appId.isEmpty() || config.ttAppId.isEmpty()) {
            callback.fail(1, "access token, app id and TikTok app id are required")
            return
        }
        this.config = config
        callback.success()
    }

    fun isInitialized(): Boolean = config != null

    fun trackTTEvent(event: TTAdRevenueEvent) {
        check(isInitialized()) { "TikTokBusinessSdk is not initialized" }
        synchronized(events) { events.add(event) }
    }

    fun trackedEvents(): List<TTAdRevenueEvent> = synchronized(events) { ArrayList(events) }
}
