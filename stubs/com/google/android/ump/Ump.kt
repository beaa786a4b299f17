// Stand-in for Google's User Messaging Platform (com.google.android.ump), which no registry
// serves. There is no consent server here: an update finds that no consent form is required,
// so the app may request ads after it (canRequestAds is false before the first update).
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class FormError(val errorCode: Int, val message: String)

class ConsentDebugSettings private constructor(val debugGeography: Int, val testDeviceHashedIds: List<String>) {
    object DebugGeography {
        const val DEBUG_GEOGRAPHY_DISABLED = 0
        const val DEBUG_GEOGRAPHY_EEA = 1
    }

    class Builder(context: Context) {
        private var geography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED
        private val ids = ArrayList<String>()
        fun setDebugGeography(geography: Int): Builder = apply { this.geography = geography }
        fun addTestDeviceHashedId(id: String): Builder = apply { ids.add(id) }
        fun build(): ConsentDebugSettings = ConsentDebugSettings(geography, ids)
    }
}

class ConsentRequestParameters private constructor(val tagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var underAge = false
        fun setTagForUnderAgeOfConsent(underAge: Boolean): Builder = apply { this.underAge = underAge }
        fun build(): ConsentRequestParameters = ConsentRequestParameters(underAge)
    }
}

interface ConsentInformation {
    object ConsentStatus {
        const val UNKNOWN = 0
        const val NOT_REQUIRED = 1
        const val REQUIRED = 2
        const val OBTAINED = 3
    }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    fun getConsentStatus(): Int

    fun canRequestAds(): Boolean

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )
}

object UserMessagingPlatform {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    private val main = Handler(Looper.getMainLooper())

    private val information = object : ConsentInformation {
        private var status = ConsentInformation.ConsentStatus.UNKNOWN

        override fun getConsentStatus(): Int = status

        override fun canRequestAds(): Boolean =
            status == ConsentInformation.ConsentStatus.NOT_REQUIRED || status == ConsentInformation.ConsentStatus.OBTAINED

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            status = ConsentInformation.ConsentStatus.NOT_REQUIRED
            main.post { onSuccess.onConsentInfoUpdateSuccess() }
        }
    }

    fun getConsentInformation(context: Context): ConsentInformation = information

    /** No form is required, so this reports a dismissal without error at once. */
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        main.post { listener.onConsentFormDismissed(null) }
    }
}
