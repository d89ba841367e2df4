/*
 * Reports whether the active network is connected or connecting; false when no connectivity
 * service or active network exists.
 */
package com.dranotix.authenticationsdk.internal.networking

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {
    fun isInternetConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnectedOrConnecting ?: false
    }
}
