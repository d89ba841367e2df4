/*
 * Answers whether the app's manifest requests a given permission, asking the package manager once
 * and reusing the cached list on every later call.
 */
package com.belravel.common.android.util

import android.app.Activity
import android.content.pm.PackageManager

object AppPackageInfoUtil {

    private lateinit var requestedPermList: List<String>

    private fun fetchRequestedPermissionList(activity: Activity) {
        if ( !::requestedPermList.isInitialized) {
            val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_PERMISSIONS)
            // A package that requests no permissions gets an empty list, so later checks return
            // false.
            requestedPermList = packageInfo.requestedPermissions?.asList() ?: emptyList()
        }
    }

    fun hasRequestedPermission(activity: Activity, permission: String): Boolean {
        fetchRequestedPermissionList(activity)
        return requestedPermList.contains(permission)
    }
}
