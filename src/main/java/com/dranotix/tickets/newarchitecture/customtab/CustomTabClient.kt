/*
 * Keeps a connection to the Chrome Custom Tabs service and opens URLs in Chrome Custom Tabs. bind
 * starts the service connection, whose callbacks onConnect and onDisconnect store or clear the
 * client. getSession lazily creates a session from that client, and openCustomTabWithUrl uses that
 * session if one exists, or launches without one otherwise. unbind drops the service, client and
 * session references.
 */
package com.dranotix.tickets.newarchitecture.customtab

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import com.dranotix.tickets.safetix.CustomTabsConnectionCallback
import com.dranotix.tickets.safetix.CustomTabsEventMonitor
import com.dranotix.tickets.safetix.CustomTabsService

class CustomTabClient : CustomTabsConnectionCallback {

    private var customTabsClient: CustomTabsClient? = null
    private var customTabsService: CustomTabsService? = null
    private lateinit var context: Context
    private var customTabsSession: CustomTabsSession? = null

    fun bind(activity: Activity) {
        Log.i(LOG_TAG, "Binding to activity: " + activity.componentName)
        context = activity.applicationContext
        // A stored client means the connection is already live, so binding again is skipped; the
        // context above is still refreshed.
        if (customTabsClient != null) {
            return
        }

        customTabsService = CustomTabsService(this)
        CustomTabsClient.bindCustomTabsService(activity, PACKAGE_NAME, customTabsService!!)
    }

    fun unbind(activity: Activity) {
        Log.i(LOG_TAG, "Unbinding from activity: " + activity.componentName)
        if (customTabsService == null) {
            return
        }

        activity.unbindService(customTabsService!!)
        customTabsClient = null
        customTabsSession = null
        customTabsService = null
    }

    override fun onConnect(client: CustomTabsClient) {
        Log.i(LOG_TAG, "Connecting to customTabsClient")
        customTabsClient = client
        // Asks the browser to preload, passing 0 as the flags argument.
        client.warmup(0L)
    }

    override fun onDisconnect() {
        Log.i(LOG_TAG, "Disconnecting from customTabsClient")
        customTabsClient = null
        customTabsSession = null
    }

    /**
     * Opens the URL in a Chrome Custom Tab. Shows a toast if it cannot be launched.
     *
     * @param activity The host activity.
     * @param url The url to load.
     */
    fun openCustomTabWithUrl(
        activity: Activity,
        url: String
    ) {

        val customTabIntent: CustomTabsIntent = CustomTabsIntent.Builder(getSession())
            .build()

        try {
            val uri = Uri.parse(url)
            // Pins the intent to Chrome, so if Chrome is not installed launchUrl throws and the
            // toast path below runs.
            customTabIntent.intent.setPackage(PACKAGE_NAME)
            customTabIntent.launchUrl(activity, uri)
        } catch (e: Exception) {
            Log.e(LOG_TAG, e.toString())
            Toast.makeText(activity, e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns null whenever no client is connected, also dropping any stale session; once a client
     * exists, the first call creates a session and later calls reuse it until unbind or
     * onDisconnect clears it.
     */
    private fun getSession(): CustomTabsSession? {
        if (customTabsClient == null) {
            customTabsSession = null
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient!!.newSession(CustomTabsEventMonitor())
        }

        return customTabsSession
    }

    companion object {
        private const val LOG_TAG = "CustomTabClient"
        private const val PACKAGE_NAME = "com.android.chrome"
    }
}
