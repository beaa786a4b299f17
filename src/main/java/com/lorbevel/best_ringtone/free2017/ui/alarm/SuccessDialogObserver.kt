/*
 * Suspends while passing each shared success-dialog event to a SuccessDialogCollector.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

internal class SuccessDialogObserver(
    private val fragment: AlarmFragment,
) {
    suspend operator fun invoke() {
        fragment.shareViewModel.successDialogEvent.collect(SuccessDialogCollector(fragment))
    }
}
