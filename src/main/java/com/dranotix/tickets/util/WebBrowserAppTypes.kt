/*
 * Models the three results of checking installed browsers: no browsers, none supporting Custom
 * Tabs, or the ResolveInfo entries that do.
 */
package com.dranotix.tickets.util

import android.content.pm.ResolveInfo

internal sealed class WebBrowserAppTypes {
    object NoWebBrowserAppsAvailable : WebBrowserAppTypes()
    object NoCustomTabCompatibleAppsAvailable : WebBrowserAppTypes()
    data class CustomTabCompatibleAppsAvailable(val packageNames : List<ResolveInfo>) : WebBrowserAppTypes()
}
