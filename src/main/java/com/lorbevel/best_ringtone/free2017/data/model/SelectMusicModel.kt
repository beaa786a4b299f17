package com.lorbevel.best_ringtone.free2017.data.model

/** The ringtone picked as an alarm's sound (AlarmTimeDialog): name, url, local file and id. */
data class SelectMusicModel(
    val audioName: String,
    val audioUrl: String,
    val audioFileName: String,
    val ringId: String
) {
    val name: String get() = audioName
    val url: String get() = audioUrl
    val file: String get() = audioFileName
    val idRingtone: String get() = ringId
}
