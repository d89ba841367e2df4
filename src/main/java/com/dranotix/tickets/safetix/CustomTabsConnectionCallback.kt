/*
 * Callback contract for reporting when a Custom Tabs client connects or disconnects.
 */
package com.dranotix.tickets.safetix

import androidx.browser.customtabs.CustomTabsClient

interface CustomTabsConnectionCallback {

    fun onConnect(customTabsClient: CustomTabsClient)
    fun onDisconnect()
}
