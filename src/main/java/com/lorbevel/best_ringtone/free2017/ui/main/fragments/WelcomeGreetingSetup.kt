/*
 * Sets the home screen greeting from a user name or from stored visit history, waits three
 * seconds, then records the time the welcome was shown.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import com.lorbevel.best_ringtone.free2017.R
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class WelcomeGreetingSetup(private val name: String, private val fragment: HomeFragment) {
    suspend fun setupScripWelcome() {
        try {
            // A non-empty name is formatted into hello_name. Otherwise the plain hello text needs
            // both a saved welcome time above zero and more than one app open; if either is
            // missing, welcome is shown.
            if (name.length > 0) {
                val greeting = fragment.getString(R.string.hello_name)
                val formatName = String.format(greeting, name)
                fragment.binding.tvGreeting.setText(formatName)
            } else {
                if (fragment.preferencesNew.welcomeShownTime > 0 && fragment.preferencesNew.countOpenApp > 1) {
                    fragment.binding.tvGreeting.setText(fragment.getString(R.string.hello))
                } else {
                    fragment.binding.tvGreeting.setText(fragment.getString(R.string.welcome))
                }
            }
            // The welcome time is written only after this 3 s delay. Cancellation during the delay
            // throws an exception that the catch below logs, so the time is not saved.
            delay(3000.toDuration(DurationUnit.MILLISECONDS))
            fragment.preferencesNew.welcomeShownTime = System.currentTimeMillis()
        } catch (e: Exception) {
            AppLogger.logDebug("Error setupScripWelcome: ${e.message}")
        }
    }
}
