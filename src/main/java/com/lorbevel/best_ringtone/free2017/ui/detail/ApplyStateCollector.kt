/*
 * Maps each apply state from the view model onto the fragment. Loading raises the back-press block
 * and opens the waiting dialog. Success and error both clear the block, close the dialog, report
 * their outcome for the current ringtoneDetail and then call resetState on the view model. Idle
 * does nothing.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import kotlinx.coroutines.flow.FlowCollector

/**
 * Reacts to apply-state changes of the view model: shows or hides the waiting dialog,
 * blocks back press while applying, and reports the result.
 */
internal class ApplyStateCollector(private val fragment: DetailFragment): FlowCollector<DetailViewModel.ApplyState> {
    override suspend fun emit(value: DetailViewModel.ApplyState) {
        when (value) {
            is DetailViewModel.ApplyState.IdleState -> {}

            is DetailViewModel.ApplyState.LoadingState -> {
                fragment.isBlockBackPress = true
                fragment.showDialogWaitingSetting(0)
            }

            is DetailViewModel.ApplyState.SuccessState -> {
                fragment.isBlockBackPress = false
                fragment.hideDialogWaitingSetting()
                fragment.showSetRingtoneSuccessWorldCup(fragment.ringtoneDetail)
                // Called only after the dialog is closed and the result has been shown.
                fragment.viewModel.resetState()
            }

            is DetailViewModel.ApplyState.ErrorState -> {
                fragment.isBlockBackPress = false
                fragment.hideDialogWaitingSetting()
                fragment.setRingtoneFailWorldCup(fragment.ringtoneDetail)
                fragment.viewModel.resetState()
            }
        }
    }
}
