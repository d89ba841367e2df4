/*
 * Three cases of browser availability: apps supporting Custom Tabs with their resolve entries,
 * browsers without that support, or no browser.
 */
package com.dranotix.authenticationsdk.internal.customtabs

import android.content.pm.ResolveInfo

internal sealed class WebBrowserAppTypes {
    data class CustomTabCompatibleAppsAvailable(val packageNames: List<ResolveInfo>) :
        WebBrowserAppTypes()

    object NoCustomTabCompatibleAppsAvailable : WebBrowserAppTypes()

    object NoWebBrowserAppsAvailable : WebBrowserAppTypes()
}
