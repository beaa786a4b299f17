/*
 * Suspends while collecting the navigation view model's main-IAP-finished flow, passing each
 * emitted value to a PendingRequestCollector for the same fragment.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

internal class MainIapFlowCollector(private val fragment: HomeFragment) {
    suspend fun collectMainIapFlow() {
        val isMainIapFinishedFlow =
            fragment.navViewModel.isMainIapFlowFinished
        val collector = PendingRequestCollector(fragment)
        isMainIapFinishedFlow.collect(collector)
    }
}
