/*
 * Callbacks through which the account view model forwards the log-out, delete-account and
 * clear-data taps.
 */
package com.lorbevel.best_ringtone.free2017.ui.account

interface AccountNavigator {
    fun clickLogOut()
    fun clickDeleteAccount()
    fun clickClearData()
}
