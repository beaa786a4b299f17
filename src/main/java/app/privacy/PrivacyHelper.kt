/*
 * Reports a fixed version string and updates the Moloco age-restriction flag, copying the current
 * do-not-sell and consent values into the new settings.
 */
package app.privacy

import com.moloco.sdk.publisher.privacy.MolocoPrivacy

object PrivacyHelper {

    @JvmStatic
    fun getSdkVersion(): String = "4.2.0.0"

    @JvmStatic
    fun setAgeRestricted(isAgeRestricted: Boolean) {
        MolocoPrivacy.setPrivacy(
            MolocoPrivacy.PrivacySettings(
                isDoNotSell = MolocoPrivacy.privacySettings.isDoNotSell,
                isUserConsent = MolocoPrivacy.privacySettings.isUserConsent,
                isAgeRestrictedUser = isAgeRestricted
            )
        )
    }
}
