/*
 * Defines the three kinds of row an AI list can hold: templates, mood ringtones and native ad
 * slots. Each kind builds its stableKey with its own prefix, so keys from different kinds cannot
 * collide.
 */
package com.lorbevel.best_ringtone.free2017.ui.ai

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import androidx.annotation.DrawableRes
import com.lorbevel.best_ringtone.free2017.data.model.AiTemplateModel
import com.lorbevel.best_ringtone.free2017.data.model.Ringtone
import com.lorbevel.best_ringtone.free2017.ui.alarm.playsound.SoundType

sealed interface AiListItem {

    fun stableKey(): String

    data class TemplateItem(
        val template: AiTemplateModel
    ) : AiListItem {
        override fun stableKey(): String {
            val key = template.template
            // A blank template string falls back to the id, so a blank template with id 7 gives
            // "template_7".
            return "template_${if (key.isBlank()) template.id.toString() else key}"
        }
    }

    data class MoodItem(
        val ringtone: Ringtone,
        val moodKey: String,
        val moodName: String,
        val soundType: SoundType,
        @DrawableRes val backgroundResId: Int,
        val audioUrl: String,
        val durationFormatted: String
    ) : AiListItem {
        override fun stableKey(): String {
            return "mood_${moodKey}_${ringtone.id}_${soundType.name}"
        }
    }

    data class NativeAdItem(
        val nativeAd: NativeAd?,
        val adIndex: Int
    ) : AiListItem {
        override fun stableKey(): String {
            // Only adIndex forms the key, so a slot keeps the same key whether nativeAd is null or
            // loaded.
            return "native_ad_$adIndex"
        }
    }
}
