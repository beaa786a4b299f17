/*
 * Tracks loading as idle, in progress, empty result, or error with a message.
 */
package com.lorbevel.best_ringtone.free2017.ui.alarm

sealed class LoadState {
    object Idle : LoadState()
    object Loading : LoadState()
    data class Error(val message: String) : LoadState()
    object Empty : LoadState()
}
