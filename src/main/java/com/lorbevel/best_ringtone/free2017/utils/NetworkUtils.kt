/*
 * Reports whether the active network uses a Wi-Fi, cellular or Ethernet transport.
 */
package com.lorbevel.best_ringtone.free2017.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.lorbevel.best_ringtone.free2017.MainApp

object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = MainApp.instance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // No active network, or no capabilities for it, gives false. A network on some other
        // transport only, such as Bluetooth, also gives false, and internet reachability itself is
        // not tested.
        val networkCapabilities = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(networkCapabilities) ?: return false

        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            else -> false
        }
    }
}
