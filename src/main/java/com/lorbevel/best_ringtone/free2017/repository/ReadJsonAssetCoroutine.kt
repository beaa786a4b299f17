package com.lorbevel.best_ringtone.free2017.repository

import android.content.Context

// ========== Asset Reading Function ==========
// Reads a bundled asset file as text; returns an empty string on failure
fun readJsonAsset(context: Context, fileName: String): String {
    return runCatching {
        // use closes the reader even when readText throws.
        context.assets.open(fileName).bufferedReader().use { it.readText() }
    }.getOrDefault("")
}
