/*
 * Suspends while passing each shared alarm action to an AlarmActionCollector.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

internal class AlarmActionObserver(
    private val fragment: AlarmFragment,
) {
    suspend operator fun invoke() {
        fragment.shareViewModel.alarmAction.collect(AlarmActionCollector(fragment))
    }
}
