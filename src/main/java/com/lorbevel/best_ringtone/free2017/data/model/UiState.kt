package com.lorbevel.best_ringtone.free2017.data.model

/** A screen's load state: loading, empty, loaded data, or an error. */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    object Empty : UiState<Nothing>()
    data class Success<T>(val data: T) : UiState<T>()
    data class Error(val message: String, val throwable: Throwable? = null) : UiState<Nothing>()
}
