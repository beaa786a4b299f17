package com.lorbevel.best_ringtone.free2017.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * It is both Parcelable and Serializable, so either path works. Only position and isMood are
 * required.
 */
@Parcelize
data class NextDisplayItemInfo(
    val position: Int,           // Vị trí trong list
    val isMood: Boolean,         // true = mood
    val artworkUrl: String = "",
    val backgroundResId: Int = 0,
    val badgeText:String = "",
    val templateId: Int? = null,
    val ringtoneId: String = "",
    val title: String = "",
    val subtitle: String = "",
    val uniqueKey: String = ""
) : Parcelable, Serializable
