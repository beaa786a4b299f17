/*
 * Suspends while showing each view-model toast message through a ToastCollector.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

internal class ToastObserver(
    private val fragment: AlarmFragment,
) {
    suspend operator fun invoke() {
        fragment.viewModel.toastMessage.collect(ToastCollector(fragment))
    }
}
