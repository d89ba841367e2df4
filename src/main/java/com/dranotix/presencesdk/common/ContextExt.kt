/*
 * Helpers on Context and Fragment that read the app's label and version name, show a short toast
 * only while a fragment is attached, and unwrap ContextWrapper layers to find the hosting
 * Activity.
 */
package com.dranotix.presencesdk.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dranotix.tickets.util.Log

internal fun Context.appName(): String = applicationInfo.loadLabel(packageManager).toString()
/**
 * A failed package lookup is logged and gives an empty string instead of an exception.
 */
internal fun Context.appVersion(): String = try {
    packageManager.getPackageInfo(packageName, 0).versionName
} catch (e: PackageManager.NameNotFoundException) {
    Log.e("ContextExt", "Failed to retrieve app version name. Exception = ${e.message}")
    ""
}


internal fun Fragment.showToast(msg: String) {
    if (!isAdded || context == null) return
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
internal fun Context.getActivity(): Activity? {
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}
