// Stand-in for the TikTok Business SDK's ad revenue event (not served by the registry).
package com.tiktok.appevents.base

import org.json.JSONObject

class TTAdRevenueEvent private constructor(val properties: JSONObject) {
    class Builder internal constructor(private val properties: JSONObject) {
        fun build(): TTAdRevenueEvent = TTAdRevenueEvent(properties)
    }

    companion object {
        fun newBuilder(properties: JSONObject): Builder = Builder(properties)
    }
}
