/*
 * Runs the fragment view model's fetchAllMoodRingtones each time it is invoked.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

internal class FetchMoodRingtonesAction(
    private val fragment: AlarmFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchAllMoodRingtones()
    }
}
