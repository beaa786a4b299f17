/*
 * Lets callers get a BillingPreferences without constructing one themselves.
 */
package app.billing.prefs

interface BillingPreferencesProvider {
    fun getBillingPreferences(): BillingPreferences
}
