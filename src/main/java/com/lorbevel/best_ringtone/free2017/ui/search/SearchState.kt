/*
 * Models a search's four mutually exclusive states as singleton objects.
 */
package com.lorbevel.best_ringtone.free2017.ui.search

sealed class SearchState {
    object Idle : SearchState()
    object Loading : SearchState()
    object Success : SearchState()
    object Failure : SearchState()
}
