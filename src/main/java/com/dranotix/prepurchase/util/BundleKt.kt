/*
 * Fetches a typed Parcelable from a Bundle, using the class-aware getter on API 33+ and a safe
 * cast below.
 */
package com.dranotix.prepurchase.util

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable(key) as? T
}
