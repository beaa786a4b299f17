package com.lorbevel.best_ringtone.free2017.ui.detail

// Launched from resetListDataDetail — re-runs the page selection handling for the given position
internal fun DetailFragment.pagerSelectionCoroutine(position: Int) {
    // Not suspending; runs synchronously on the caller's thread.
    doOnPagerSelected(position)
}
