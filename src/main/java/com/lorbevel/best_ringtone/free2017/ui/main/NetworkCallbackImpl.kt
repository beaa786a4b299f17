/*
 * Watches network changes for the activity. A lost network marks it offline, posts a disconnected
 * event and shows the check-network dialog. A returning network posts a connected event and swaps
 * that dialog for an alert. UI steps go through runOnUiThread because these callbacks may arrive
 * on another thread.
 */
package com.lorbevel.best_ringtone.free2017.ui.main

import android.net.ConnectivityManager
import android.net.Network
import com.lorbevel.best_ringtone.free2017.utils.AppLogger
import com.lorbevel.best_ringtone.free2017.utils.NetworkUtils
import com.tp.inappbilling.utils.postDelayed
import events.ConnectedState
import org.greenrobot.eventbus.EventBus

internal class NetworkCallbackImpl(private val activity: MainActivity) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Only the change from offline to online does anything, so repeated onAvailable calls
        // while already online post nothing.
        if (NetworkUtils.isNetworkAvailable() && activity.isInternetNotAvailable) {
            activity.isInternetNotAvailable = false
            activity.runOnUiThread {
                EventBus.getDefault().post(ConnectedState(true))
                // The connected event is still posted when alerts are turned off; only the dialog
                // swap is skipped.
                if (!activity.canShowAlertStateNetwork) return@runOnUiThread
                activity.hideDialogNetwork()
                postDelayed(500) {
                    activity.showAlertNetworkAvailable()
                }
            }
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        activity.isInternetNotAvailable = true
        activity.runOnUiThread {
            AppLogger.logInfo("=======================> Lost Internet")
            EventBus.getDefault().post(ConnectedState(false))
            activity.showDialogCheckNetwork()
        }
    }
}
