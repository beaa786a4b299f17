/*
 * On each true signal, shows the dialog for the ringtone request the fragment holds as pending, if
 * the view model finds a ready item for it.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class PendingRequestCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handlePendingRequest(value)
    }

    /**
     * False values do nothing. On true, the pending request is cleared even when no ready item is
     * found, so each request is handled at most once.
     */
    suspend fun handlePendingRequest(isFinished: Boolean) {
        if (isFinished) {
            fragment.pendingRequestList?.let { pendingRequest ->
                val item = fragment.viewModel.getItemRingtoneRequestReady(pendingRequest)
                if (item != null) {
                    fragment.showDialogPlayRingtoneRequestReady(pendingRequest)
                }
                fragment.pendingRequestList = null
            }
        }
    }
}
