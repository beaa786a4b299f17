/*
 * Runs the User Messaging Platform consent flow. gatherConsent requests a consent-info update,
 * loads and shows the form when required if that succeeds, and reports the outcome to the caller's
 * listener. A flag set after the form step makes each later call on the same instance report a
 * null error at once, without contacting the SDK. Both callbacks also record how long the update
 * request took and store a status value.
 */
package app.consent

import analytics.events.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.util.concurrent.atomic.AtomicBoolean

class ConsentManager(
    private val context: Context,
    private val eventTrackingManager: AnalyticsTracker
) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)
    private val formShown = AtomicBoolean(false)

    /**
     * Starts at NOT_REQUIRED until one of the callbacks overwrites it.
     */
    private var consentStatus: Int = ConsentInformation.ConsentStatus.NOT_REQUIRED

    /**
     * Measured only up to the update callback, so on the success path the time spent loading and
     * showing the form is not counted.
     */
    private var elapsedMillis: Long = 0

    fun interface ConsentGatheringListener {
        fun onConsentGatheringComplete(error: FormError?)
    }

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: ConsentGatheringListener,
    ) {

        if (formShown.get()) {
            Log.d("GoogleMobileAdsConsentManager", "##### BAILS shown one time")
            onConsentGatheringCompleteListener.onConsentGatheringComplete(null)
            return
        }

        // Built but not passed to the request parameters
        val debugSettings =
            ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("FFD6BC1C81291161EA67724953B5ED4F")
                .build()

        // Marks the user as not under the age of consent.
        val params =
            ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()

        Log.d(
            "GoogleMobileAdsConsentManager",
            "##### START requestConsentInfoUpdate"
        )
        val startTime = System.currentTimeMillis()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                elapsedMillis = System.currentTimeMillis() - startTime
                Log.d(
                    "GoogleMobileAdsConsentManager",
                    "##### FINISH requestConsentInfoUpdate"
                )
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                ) { loadAndShowError ->
                    Log.d(
                        "GoogleMobileAdsConsentManager",
                        "##### FINISH show Consent Form"
                    )
                    // Set only here, so a failed info request leaves it false and the next call
                    // tries again.
                    formShown.set(true)
                    onConsentGatheringCompleteListener.onConsentGatheringComplete(
                        loadAndShowError
                    )

                    // Any load-or-show error yields UNKNOWN, and a clean finish yields
                    // NOT_REQUIRED, both stored after the listener has returned.
                    consentStatus = if(loadAndShowError != null) ConsentInformation.ConsentStatus.UNKNOWN else ConsentInformation.ConsentStatus.NOT_REQUIRED
                }
            },
            { requestConsentError ->
                Log.d(
                    "GoogleMobileAdsConsentManager",
                    "##### ERROR RequestConsentInfo"
                )
                onConsentGatheringCompleteListener.onConsentGatheringComplete(
                    requestConsentError
                )
                // On the error path, the status and elapsed time are recorded only after the
                // listener has run.
                consentStatus = ConsentInformation.ConsentStatus.UNKNOWN
                elapsedMillis = System.currentTimeMillis() - startTime
            },
        )
    }

    /** Returns true if ads can be requested. */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    companion object
}
