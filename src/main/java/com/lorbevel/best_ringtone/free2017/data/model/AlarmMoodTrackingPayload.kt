/*
 * Bundles a user action, a mood hashtag, sleep and wake sound ids, and three usage flags.
 */
package com.lorbevel.best_ringtone.free2017.data.model

data class AlarmMoodTrackingPayload(
    val userAction: String,
    val moodHashtag: String,
    val sleepSoundId: String,
    val wakeUpSoundId: String,
    val isReminder: Boolean,
    val isNote: Boolean,
    val isSlider: Boolean

)
