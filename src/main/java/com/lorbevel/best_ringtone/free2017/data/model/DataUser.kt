package com.lorbevel.best_ringtone.free2017.data.model

/** The user data the splash waits for before sending the access profile. */
data class DataUser(
    val fcmToken: String = "",
    val country: String = ""
)
