package com.dranotix.authenticationsdk.internal.networking

import android.net.ConnectivityManager
import android.net.Network

/**
 * Keeps whether the default network is up, as reported to the callback that
 * InternetMonitorLifecycleObserver registers while a screen is in the foreground.
 */
internal object InternetMonitor {

    @Volatile
    var isNetworkAvailable: Boolean = true
        private set

    class SdkNetworkCallback : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            isNetworkAvailable = true
        }

        override fun onLost(network: Network) {
            isNetworkAvailable = false
        }

        override fun onUnavailable() {
            isNetworkAvailable = false
        }
    }
}
