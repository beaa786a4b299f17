/*
 * Holds the collection selector's UI state; every field has a default, so a no-argument instance
 * is empty, hidden and error-free.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

import com.lorbevel.best_ringtone.free2017.data.model.ObjectCollection

data class CollectionWoldCupSelectorUiState(
    val collections: List<ObjectCollection.Collection> = emptyList(),
    val showList: Boolean = false,
    val error: Throwable? = null,
    val updateTrigger: Long = 0L
)
