/*
 * Checks an onboarding selection and, only if the checks pass, sends it to analytics as a step
 * name, a semicolon-joined item string and a count. The Boolean result tells the caller whether
 * the event was sent.
 */
package com.lorbevel.best_ringtone.free2017.ui.splash

import analytics.events.AnalyticsTracker
import com.lorbevel.best_ringtone.free2017.utils.AppLogger

object OnboardingTracker {
    fun trackSelection(
        eventTrackingManager: AnalyticsTracker,
        stepName: String,
        selectedNames: List<String>
    ): Boolean {

        if (stepName != "category" && stepName != "mood") {
            AppLogger.logDebug("Onboarding tracking: Invalid step_name: $stepName. step_name only accepts category or mood.")
            return false
        }

        if (selectedNames.isEmpty()) {
            AppLogger.logDebug("Onboarding tracking: selected_items cannot be empty.")
            return false
        }

        val selectedItems = selectedNames.joinToString(";")
        val itemCount = selectedNames.size
        // Splitting the joined string and counting the non-empty parts rejects names that are
        // empty or contain ";". For example, ["pop", "a;b"] becomes "pop;a;b", which gives 3 parts
        // against a count of 2.
        val splitItems = selectedItems.split(";")
        val itemCountFromSelectedItems = splitItems.count { it.isNotEmpty() }

        if (itemCount != itemCountFromSelectedItems) {
            AppLogger.logDebug("Onboarding tracking: item_count ($itemCount) does not equal number of values inside selected_items ($itemCountFromSelectedItems).")
            return false
        }

        eventTrackingManager.logOnboardingAction(
            stepName,
            selectedItems,
            itemCount
        )
        return true
    }
}
