/*
 * Turns every emitted Boolean, true or false, into a reload: the fragment's view model fetches
 * request ringtones, collections, the alarm AI template and all mood ringtones.
 */
package com.lorbevel.best_ringtone.free2017.ui.main.fragments

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshTriggerCollector(private val fragment: HomeFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        loadInitialData(value)
    }

    suspend fun loadInitialData(refresh: Boolean) {
        fragment.viewModel.fetchListRequestRingtone()
        fragment.viewModel.getListCollections(false)
        fragment.viewModel.fetchTemplateAI("alarm")
        fragment.viewModel.fetchAllMoodRingtones()
    }
}
