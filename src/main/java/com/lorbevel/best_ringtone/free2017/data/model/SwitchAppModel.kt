package com.lorbevel.best_ringtone.free2017.data.model

/** Remote config asking users to switch to another app (read with Gson). */
data class SwitchAppModel(
    val requireSwitchApp: Boolean = false,
    val packageName: String = ""
)
