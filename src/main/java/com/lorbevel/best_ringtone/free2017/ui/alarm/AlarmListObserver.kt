/*
 * Suspends while feeding the view model's alarm lists to an AlarmListCollector.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

internal class AlarmListObserver(
    private val fragment: AlarmFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.alarms.collect(AlarmListCollector(fragment))
    }
}
