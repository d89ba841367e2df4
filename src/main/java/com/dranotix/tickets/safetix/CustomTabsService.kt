/*
 * Adapts the Custom Tabs service connection to a CustomTabsConnectionCallback. The
 * service-connected event becomes onConnect with the new client, and the service-disconnected
 * event becomes onDisconnect. Each event is forwarded only while the weak reference still returns
 * an object.
 */
package com.dranotix.tickets.safetix

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

class CustomTabsService(private val customTabsConnectionCallback: CustomTabsConnectionCallback) :
    CustomTabsServiceConnection() {

    private var connectionCallback: WeakReference<CustomTabsConnectionCallback>? =
        WeakReference(customTabsConnectionCallback)

    override fun onCustomTabsServiceConnected(
        name: ComponentName,
        client: CustomTabsClient
    ) {
        if (connectionCallback?.get() != null)
            customTabsConnectionCallback.onConnect(client)
    }

    /**
     * The service connection calls this when the service goes away after being connected.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        if (connectionCallback?.get() != null) {
            customTabsConnectionCallback.onDisconnect()
        }
    }
}
