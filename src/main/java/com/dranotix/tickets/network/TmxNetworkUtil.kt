/*
 * Builds the Volley request queue and reports whether the device has a network connection, with a
 * switch that forces that answer to false.
 */
package com.dranotix.tickets.network

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.dranotix.tickets.entry.http.TLSSocketFactory
import com.dranotix.tickets.network.monitoring.TMTicketsNetworkConnectivity
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic

internal object TmxNetworkUtil {
    @JvmStatic
    fun initializeRequestQueue(context: Context): RequestQueue {
        // This first tries an HTTP stack whose sockets come from TLSSocketFactory. If building
        // that factory throws either security exception, it returns a queue on Volley's default
        // stack instead. Both paths use the application context.
        return try {
            Volley.newRequestQueue(
                context.applicationContext,
                HurlStack(null, TLSSocketFactory())
            )
        } catch (e: NoSuchAlgorithmException) {
            Volley.newRequestQueue(context.applicationContext)
        } catch (e: KeyManagementException) {
            Volley.newRequestQueue(context.applicationContext)
        }
    }

    private var isNetworkDisabled = false

    @JvmStatic
    fun isDeviceConnected(): Boolean {
            // While testDisableNetwork has set the switch, this reports no connection without
            // asking the connectivity manager.
            return if (isNetworkDisabled) {
                false
            } else {
                TMTicketsNetworkConnectivity.connectivityManager.isConnectedToNetwork()
            }
    }

    fun testDisableNetwork(isDisabled : Boolean) {
        isNetworkDisabled = isDisabled
    }
}
