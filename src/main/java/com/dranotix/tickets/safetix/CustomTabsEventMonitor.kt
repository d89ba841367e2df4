/*
 * Logs each Custom Tabs navigation event as readable text under a fixed tag, and does nothing else
 * with the events. It is the callback passed to newSession in GoogleSignInClient, so it reports
 * events for tabs launched with that session. The extras bundle is ignored.
 */
package com.dranotix.tickets.safetix

import android.os.Bundle
import android.util.Log
import androidx.browser.customtabs.CustomTabsCallback

class CustomTabsEventMonitor : CustomTabsCallback() {

    private companion object {
        const val LOG_TAG = "CustomTabsEventMonitor"
    }

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        Log.i(LOG_TAG, eventToString(navigationEvent))
    }

    private fun eventToString(navigationEvent: Int): String {
        // Codes outside the six CustomTabsCallback constants are logged as "Unknown Event" instead
        // of failing.
        return when (navigationEvent) {
            NAVIGATION_STARTED -> "Navigation Started"
            NAVIGATION_FINISHED -> "Navigation Finished"
            NAVIGATION_FAILED -> "Navigation Failed"
            NAVIGATION_ABORTED -> "Navigation Aborted"
            TAB_SHOWN -> "Tab Shown"
            TAB_HIDDEN -> "Tab Hidden"
            else -> "Unknown Event"
        }
    }
}
