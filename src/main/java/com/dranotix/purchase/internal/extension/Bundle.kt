/*
 * Reads a typed Parcelable from a Bundle. On API 33 and above it uses the class-typed getter;
 * otherwise it uses the deprecated getter, where a wrong type casts to null.
 */
package com.dranotix.purchase.internal.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Bundle.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelable<Parcelable>(key) as? T
}
