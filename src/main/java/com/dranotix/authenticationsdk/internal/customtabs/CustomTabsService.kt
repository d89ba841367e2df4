/*
 * Connects to the Custom Tabs service and forwards connect and disconnect events to a callback.
 * The callback is held weakly, so events are dropped without notice once it has been garbage
 * collected.
 */
package com.dranotix.authenticationsdk.internal.customtabs

import android.content.ComponentName

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection

import java.lang.ref.WeakReference

internal class CustomTabsService(customTabsConnectionCallback: CustomTabsConnectionCallback) :
    CustomTabsServiceConnection() {
    /**
     * The type is nullable, but init always assigns the reference.
     */
    private var connectionCallback: WeakReference<CustomTabsConnectionCallback>?

    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        this.connectionCallback?.get()?.onConnect(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        connectionCallback?.get()?.onDisconnect()
    }

    init {
        this.connectionCallback = WeakReference(customTabsConnectionCallback)
    }
}
