package com.dranotix.tickets.common

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dranotix.tickets.util.Log
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * Return the application name of the client.
 */
fun Context.appName(): String {
    // The label is URL-encoded with ISO-8859-1, so spaces become '+' and the result fits in an
    // HTTP header.
    val appName = URLEncoder.encode(
        applicationInfo.loadLabel(packageManager).toString(),
        Charsets.ISO_8859_1.name()
    )
    return appName
}

/**
 * Return the application version of the client.
 */
fun Context.appVersion(): String? {
    // Stays empty if the package lookup fails; it may also be null when the package declares no
    // version name.
    var appVersion: String? = ""
    try {
        appVersion = packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        Log.e("ContextExt", "Failed to retrieve app version name. Exception = ${e.message}")
    }
    return appVersion
}

/**
 * Shows the toast message for specific fragments while they are added.
 *
 * @param msg the message which should be displayed using toast.
 */
fun Fragment.showToast(msg: String) {
    // Skipped when the fragment is detached, so a late callback does not crash on a missing
    // context.
    if (isAdded && context != null) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Return the [Activity] bound with this [Context].
 */
fun Context.getActivity(): Activity? {
    // Unwraps ContextWrapper layers recursively until an Activity is found; returns null for,
    // e.g., the application context.
    return when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.getActivity()
        else -> null
    }
}
