/*
 * Process-wide singleton that wires one status holder, one callback and one connectivity manager
 * together. Every lifecycle observer it hands out registers that same callback and reads that same
 * status.
 */
package com.dranotix.tickets.network.monitoring

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest

object TMTicketsNetworkConnectivity {

    /**
     * Starts as connected until the first observer request replaces it with a real check.
     */
    private val networkStatus = PresenceSdkNetworkStatus(true)

    @Suppress("DEPRECATION")
    private val networkCallback = PresenceSdkNetworkCallback(networkStatus)

    private val networkRequest: NetworkRequest = NetworkRequest.Builder().build()

    val connectivityManager =
        PresenceSdkConnectivityManager(networkStatus, networkCallback, networkRequest)

    fun getNetworkMonitoringLifeCycleObserver(context: Context): NetworkMonitoringLifecycleObserver {
        // Refreshes the shared status before the observer exists, so reads made before onCreate
        // see the current network rather than the initial true.
        networkStatus.isConnected = isNetworkConnected(context)
        return NetworkMonitoringLifecycleObserver(context, connectivityManager)
    }

    @Suppress("DEPRECATION")
    private fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Counts connecting as connected; a missing service or no active network gives false.
        return (cm?.activeNetworkInfo?.isConnectedOrConnecting == true)
    }
}
