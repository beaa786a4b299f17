/*
 * Callback contract with one no-argument method for showing a toast message.
 */
package com.lorbevel.best_ringtone.free2017.ui.search

interface ToastMessageHandler {
    fun showToastMessage()
}
