/*
 * Records which request type is chosen and forwards layout clicks to the navigator, which the
 * fragment must set before any click arrives.
 */
package com.lorbevel.best_ringtone.free2017.ui.request

import androidx.lifecycle.SavedStateHandle
import com.lorbevel.best_ringtone.free2017.ui.base.BaseViewModel
import resource.ResourceProvider

class RequestViewModel(
    private val res: ResourceProvider,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<RequestNavigator>() {

    /**
     * Starts false, so "new" is the default type.
     */
    var isRequestUpdate = false

    fun onClickCheckNew() {
        isRequestUpdate = false
        navigator.itemClickCheck(isRequestUpdate)
    }

    fun onClickCheckUpdate() {
        isRequestUpdate = true
        navigator.itemClickCheck(isRequestUpdate)
    }

    fun onClickSubmit() {
        navigator.itemClickSubmit()
    }
}
