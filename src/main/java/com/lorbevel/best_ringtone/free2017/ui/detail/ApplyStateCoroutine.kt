package com.lorbevel.best_ringtone.free2017.ui.detail

// Entry point performing collect on viewModel.applyState
internal suspend fun DetailFragment.applyStateCoroutine() {
    // Suspends for as long as applyState keeps emitting.
    viewModel.applyState.collect(ApplyStateCollector(this))
}
