/*
 * Clears the pending-login flag, logs in to the billing server, then updates the activity's
 * profile.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

internal class GoogleLoginCallback(private val activity: MainActivity) {

    suspend fun execute() {
        activity.billingPreferences.isLoginPending = false
        activity.billingManager.loginServer()
        activity.updateUserProfileLoginSuccess()
    }
}
