/*
 * Passes the topic repository's state flow to the UI and forwards loads and cache clears to the
 * repository. getData runs in viewModelScope, so its coroutine is cancelled when the view model is
 * cleared. The returned Job carries no data, and callers read state instead.
 */
package com.lorbevel.best_ringtone.free2017.ui.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorbevel.best_ringtone.free2017.data.model.ObjectHashtagByTypeJson
import com.lorbevel.best_ringtone.free2017.data.model.UiState
import com.lorbevel.best_ringtone.free2017.repository.HashtagQuery
import com.lorbevel.best_ringtone.free2017.repository.TopicRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TopicViewModel(
    private val repo: TopicRepositoryImpl
) : ViewModel() {

    val state: StateFlow<UiState<List<ObjectHashtagByTypeJson.TopicModel>>> = repo.state

    fun getData(type: String,offSet: String): Job = viewModelScope.launch {

        repo.getData(HashtagQuery(type, offSet), false)
    }

    fun clearCache() {
        repo.clear()
    }


}
