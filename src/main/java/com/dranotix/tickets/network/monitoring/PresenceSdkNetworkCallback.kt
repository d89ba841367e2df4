/*
 * Mirrors default-network events into the shared status object: onAvailable sets isConnected to
 * true, while onLost and onUnavailable set it to false, so readers see the most recent event.
 */
package com.dranotix.tickets.network.monitoring

import android.net.ConnectivityManager
import android.net.Network

/**
 * Default-network callback that keeps the shared [PresenceSdkNetworkStatus] up to date.
 */
@Deprecated("Kept for the connectivity manager that registers it")
class PresenceSdkNetworkCallback(
    private val networkStatus: PresenceSdkNetworkStatus
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        networkStatus.isConnected = true
    }

    override fun onLost(network: Network) {
        networkStatus.isConnected = false
    }

    override fun onUnavailable() {
        networkStatus.isConnected = false
    }
}
