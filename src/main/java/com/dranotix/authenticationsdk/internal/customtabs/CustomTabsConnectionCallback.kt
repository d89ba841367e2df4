/*
 * Callback for the Custom Tabs service connecting with a client and disconnecting.
 */
package com.dranotix.authenticationsdk.internal.customtabs

import androidx.browser.customtabs.CustomTabsClient

internal interface CustomTabsConnectionCallback {
    fun onConnect(client: CustomTabsClient)
    fun onDisconnect()
}
