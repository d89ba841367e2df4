/*
 * Sorts the device's browsers for opening links in Custom Tabs. It first finds the activities that
 * can view a browsable http URI. It then keeps those whose package also resolves the Custom Tabs
 * service action. An empty first list, an empty filtered list or a non-empty one maps to the
 * matching WebBrowserAppTypes case.
 */
package com.dranotix.tickets.util

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.annotation.VisibleForTesting

@VisibleForTesting
internal fun Context.getInstalledWebBrowserAppTypes() : WebBrowserAppTypes {
    val installedWebBrowsers = getWebBrowserActivities()
    return when {
        installedWebBrowsers.isEmpty() -> WebBrowserAppTypes.NoWebBrowserAppsAvailable
        else -> {
            // Only reached with at least one browser, so an empty result here means browsers exist
            // but none offer the service.
            val packageNames = getPackagesSupportingCustomTabs(installedWebBrowsers)
            if (packageNames.isEmpty()) {
                WebBrowserAppTypes.NoCustomTabCompatibleAppsAvailable
            } else {
                WebBrowserAppTypes.CustomTabCompatibleAppsAvailable(packageNames)
            }
        }
    }
}

internal fun Context.getWebBrowserActivities() : MutableList<ResolveInfo> {
    val webIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null))
    return packageManager.queryIntentActivities(webIntent, 0)
}

internal fun Context.getPackagesSupportingCustomTabs(activities: List<ResolveInfo>) : ArrayList<ResolveInfo> {
    val packagesSupportingCustomTabs = arrayListOf<ResolveInfo>()
    for (webBrowserActivity in activities) {
        val serviceIntent = Intent()
        // This is the Custom Tabs service action; a browser counts as compatible when its own
        // package exports a service for it.
        serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
        serviceIntent.setPackage(webBrowserActivity.activityInfo.packageName)
        // resolveService gives null when the package has no matching service, so that browser is
        // skipped. Entries are kept per activity, so a package with two browser activities appears
        // twice.
        if (packageManager.resolveService(serviceIntent, 0) != null) {
            packagesSupportingCustomTabs.add(webBrowserActivity)
        }
    }
    return packagesSupportingCustomTabs
}
