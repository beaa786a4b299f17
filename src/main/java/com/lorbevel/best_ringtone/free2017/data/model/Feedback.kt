package com.lorbevel.best_ringtone.free2017.data.model

/** A feedback message sent to the server as JSON (Gson), built with chained setters. */
class Feedback {
    private var appId: String? = null
    private var country: String? = null
    private var mobileId: String? = null
    private var fcmToken: String? = null
    private var content: String? = null
    private var email: String? = null
    private var type: String? = null

    fun setAppId(appId: String?) = apply { this.appId = appId }
    fun setCountry(country: String?) = apply { this.country = country }
    fun setMobileId(mobileId: String?) = apply { this.mobileId = mobileId }
    fun setFCMToken(fcmToken: String?) = apply { this.fcmToken = fcmToken }
    fun setContent(content: String?) = apply { this.content = content }
    fun setEmail(email: String?) = apply { this.email = email }
    fun setType(type: String?) = apply { this.type = type }
}
