package com.dranotix.tickets.network.monitoring

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest

/**
 *  Encapsulates the logic for the Presence SDK connectivity management. The class will register
 *  the callback and also unregister it based on the consumer app lifecycle (onCreate & onDestroy)
 */
class PresenceSdkConnectivityManager(
    private val networkStatus: PresenceSdkNetworkStatus,
    @Suppress("DEPRECATION") private val networkCallback: PresenceSdkNetworkCallback,
    private val networkRequest: NetworkRequest
) {

    /**
     * Reads the shared status object that the network callback updates, so this reflects the last
     * callback event.
     */
    fun isConnectedToNetwork(): Boolean {
        return networkStatus.isConnected
    }

    @Suppress("DEPRECATION")
    fun registerNetworkCallback(context: Context) {
        // Tracks the system default network only; networkRequest is not passed here.
        getConnectivityManager(context)
            .registerDefaultNetworkCallback(networkCallback)
    }

    @Suppress("DEPRECATION")
    fun unRegisterNetworkCallback(context: Context) {
        // Must receive the same callback instance that was registered, which the constructor
        // guarantees by holding it for both calls.
        getConnectivityManager(context).unregisterNetworkCallback(networkCallback)
    }

    private fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
