package com.lorbevel.best_ringtone.free2017.utils

import android.content.Context
import org.json.JSONObject

/**
 * Default data bundled with the app. loadNotify reads the weekly notification's target from the
 * asset notify.json ({"name", "description", "objectId"}, objectId such as "keysearch:love" or
 * "moreapp:x"); null when the asset is missing or unreadable, and the workers keep their defaults.
 */
object DefaultDataLoader {

    private const val NOTIFY_ASSET = "notify.json"

    class Notify(val name: String?, val description: String?, val objectId: String?)

    fun loadNotify(context: Context): Notify? = try {
        val json = context.assets.open(NOTIFY_ASSET).bufferedReader().use { it.readText() }
        val obj = JSONObject(json)
        Notify(
            obj.optString("name").ifEmpty { null },
            obj.optString("description").ifEmpty { null },
            obj.optString("objectId").ifEmpty { null }
        )
    } catch (e: Exception) {
        AppLogger.logDebug("DefaultDataLoader loadNotify: ${e.message}")
        null
    }
}
