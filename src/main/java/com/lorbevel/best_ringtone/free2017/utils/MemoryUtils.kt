/*
 * Reads memory figures from ActivityManager and converts total device RAM to gigabytes.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.app.ActivityManager
import android.content.Context

fun Context.getMemoryInfo(): ActivityManager.MemoryInfo {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val memoryInfo = ActivityManager.MemoryInfo()
    activityManager.getMemoryInfo(memoryInfo)
    return memoryInfo
}

val Context.memoryByGB: Double
    get() {
        val memoryInfo = getMemoryInfo()
        // totalMem is in bytes, so dividing by 2^30 turns 4294967296 into 4.0.
        return memoryInfo.totalMem / (1024.0 * 1024.0 * 1024.0)
    }
