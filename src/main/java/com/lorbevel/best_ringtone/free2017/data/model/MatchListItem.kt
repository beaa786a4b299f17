/*
 * Defines the three kinds of rows a match list can show: a date header, a match, and a native ad
 * slot whose ad may be null. Flag image URLs are built each time they are read.
 */
package com.lorbevel.best_ringtone.free2017.data.model

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import app.config.StorageConfig

sealed interface MatchListItem {
    data class DateHeader(val date: String) : MatchListItem

    data class MatchItem(
        val idMatch: String,
        val timeMatch: Long,
        val dateMatch: String,
        val groupName: String,
        val teamA: String,
        val teamB: String,
        val flagA: String = "",
        val flagB: String = "",
        val isHot: Boolean,
        val isActive: Boolean,
        val idRingtone: String = "",
    ) : MatchListItem {
        /**
         * An empty flag gives an empty URL, not the bare storage prefix; otherwise the flag name
         * is appended to StorageConfig.selectStoragePath("").
         */
        val fullFlagAImageUrl: String get() {
            if (flagA.isEmpty()) return ""
            return StorageConfig.selectStoragePath("") + flagA
        }

        val fullFlagBImageUrl: String get() {
            if (flagB.isEmpty()) return ""
            return StorageConfig.selectStoragePath("") + flagB
        }
    }

    data class NativeAdItem(val nativeAd: NativeAd?) : MatchListItem
}
